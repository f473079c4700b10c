/*
 * Keeps named caches, each an LRUMap bounded by its configured maximum. They are created from the
 * configuration when the component is initialized and dropped when it is released. addElement and
 * getElement work only on the cache named as the elements cache in the configuration. The base
 * also registers other managers' copies of its default caches, so freeCached empties a cache both
 * here and in each registered copy. It can also report which of its caches another configuration
 * lacks.
 */
package es.solmevo.frmk.infraestructura.poolCache;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.collections.map.LRUMap;

/**
 * Base de los gestores de caché. Cada caché guarda como mucho su máximo de elementos: al llenarse
 * sale el usado hace más tiempo.
 */
public abstract class Q70GestorCacheBase extends Q70Administrable implements Q70GestorCacheServidorInterface {

	/**
	 * Starts empty, so initializing without setConfiguracion creates no caches.
	 */
	private Q70BeanConfiguracionCaches configuracion = new Q70BeanConfiguracionCaches();
	private Map caches = null;
	/** Copias de las cachés por defecto, por gestor. */
	private Map cachesPorDefecto = new HashMap();

	public void setConfiguracion(Q70BeanConfiguracionCaches configuracion) {
		this.configuracion = configuracion;
	}

	public Q70BeanConfiguracionCaches getConfiguracion() {
		return configuracion;
	}

	/**
	 * Must run before any cache access: until then, and after liberar, caches is null and every
	 * lookup throws NullPointerException.
	 */
	public void inicializar() throws Q70FrameworkException {
		caches = new HashMap();
		createCachesPorDefecto(configuracion);
	}

	public void liberar() throws Q70FrameworkException {
		caches = null;
	}

	/**
	 * Crea las cachés de la configuración que no existen.
	 * 
	 * @return Las cachés creadas, por identificador.
	 */
	public Map createCachesPorDefecto(Q70BeanConfiguracionCaches config) {
		Map creadas = new HashMap();
		Iterator ids = config.getCaches().entrySet().iterator();
		while (ids.hasNext()) {
			Map.Entry cache = (Map.Entry) ids.next();
			// Existing caches keep their contents and size. For example, with A already present
			// and config {A:10, B:5}, only B is created, with room for 5 elements.
			if (!caches.containsKey(cache.getKey())) {
				creadas.put(cache.getKey(), new LRUMap(((Integer) cache.getValue()).intValue()));
			}
		}
		caches.putAll(creadas);
		return creadas;
	}

	public Map getCaches() {
		return caches;
	}

	public Object addElement(Object key, Object element) {
		return getCache(configuracion.getCacheElementos()).put(key, element);
	}

	public Object getElement(Object key) {
		return getCache(configuracion.getCacheElementos()).get(key);
	}

	public int getCacheSize(String cache) {
		return getCache(cache).size();
	}

	/**
	 * Vacía la caché y las copias que tienen de ella los gestores registrados.
	 */
	public void freeCached(String cache) {
		getCache(cache).clear();
		Iterator copias = cachesPorDefecto.values().iterator();
		while (copias.hasNext()) {
			// Each registered value maps cache ids to that manager's copies; a manager with no
			// copy of this cache is skipped.
			Map copia = (Map) ((Map) copias.next()).get(cache);
			if (copia != null) {
				copia.clear();
			}
		}
	}

	public Q70BeanConfiguracionCaches getConfiguracionCachesPorDefecto(Q70BeanConfiguracionCaches config) {
		Q70BeanConfiguracionCaches porDefecto = new Q70BeanConfiguracionCaches();
		Iterator ids = configuracion.getCaches().entrySet().iterator();
		while (ids.hasNext()) {
			Map.Entry cache = (Map.Entry) ids.next();
			// Example: own caches {A:10, B:5} checked against a config holding A give a result
			// containing only B:5.
			if (!config.getCaches().containsKey(cache.getKey())) {
				porDefecto.addCache((String) cache.getKey(), ((Integer) cache.getValue()).intValue());
			}
		}
		return porDefecto;
	}

	public void addCachesPorDefecto(Q70GestorCacheServidorInterface gestor, Map cachesGestor) {
		cachesPorDefecto.put(gestor, cachesGestor);
	}

	public void removeCachesPorDefecto(Q70GestorCacheServidorInterface gestor) {
		cachesPorDefecto.remove(gestor);
	}

	private Map getCache(String id) {
		return (Map) caches.get(id);
	}
}
