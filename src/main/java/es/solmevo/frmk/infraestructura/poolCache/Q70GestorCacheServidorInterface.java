package es.solmevo.frmk.infraestructura.poolCache;

import java.util.Map;

/**
 * Gestor de caché configurable y administrable por su MBean, y que reparte sus cachés por
 * defecto a las aplicaciones.
 */
public interface Q70GestorCacheServidorInterface extends Q70GestorCacheInterface {

	void setConfiguracion(Q70BeanConfiguracionCaches configuracion);

	/**
	 * @return Cachés por identificador, o null si no está inicializado.
	 */
	Map getCaches();

	int getCacheSize(String cache);

	void freeCached(String cache);

	/**
	 * @return Configuración de las cachés propias que no tiene la configuración dada.
	 */
	Q70BeanConfiguracionCaches getConfiguracionCachesPorDefecto(Q70BeanConfiguracionCaches configuracion);

	/**
	 * Registra las copias de las cachés por defecto que tiene un gestor.
	 */
	void addCachesPorDefecto(Q70GestorCacheServidorInterface gestor, Map caches);

	void removeCachesPorDefecto(Q70GestorCacheServidorInterface gestor);
}
