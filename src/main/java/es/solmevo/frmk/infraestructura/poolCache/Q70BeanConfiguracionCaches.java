package es.solmevo.frmk.infraestructura.poolCache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Configuración de las cachés de un gestor: identificador y máximo de elementos de cada una, y la
 * caché que usan addElement y getElement.
 */
public class Q70BeanConfiguracionCaches {

	private Map caches = new LinkedHashMap();
	private String cacheElementos;

	public void addCache(String id, int maximoElementos) {
		caches.put(id, Integer.valueOf(maximoElementos));
	}

	/**
	 * @return Máximo de elementos por identificador de caché.
	 */
	public Map getCaches() {
		return caches;
	}

	public String getCacheElementos() {
		return cacheElementos;
	}

	public void setCacheElementos(String id) {
		this.cacheElementos = id;
	}
}
