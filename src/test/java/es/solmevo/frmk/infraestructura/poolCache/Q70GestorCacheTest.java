/*
 * Tests the cache manager through MBean registration. It covers an application's caches merged
 * with the server's, how freeing a cache on either side affects the application's copies, the
 * per-cache maximum with removal of the least recently used element, and calls to inicializar and
 * liberar made without the component's lock.
 */
package es.solmevo.frmk.infraestructura.poolCache;

import static es.solmevo.frmk.Q70Pruebas.registrar;
import static org.junit.jupiter.api.Assertions.*;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class Q70GestorCacheTest {

	/**
	 * Every cache gets a maximum of 2 elements. cacheElementos names the cache the facade uses and
	 * may be null, as it is for the server.
	 */
	private static Q70BeanConfiguracionCaches configuracion(String cacheElementos, String... caches) {
		Q70BeanConfiguracionCaches configuracion = new Q70BeanConfiguracionCaches();
		for (String cache : caches) {
			configuracion.addCache(cache, 2);
		}
		configuracion.setCacheElementos(cacheElementos);
		return configuracion;
	}

	@Test
	void aplicacionConSusCachesYLasDelServidor() throws Exception {
		MBeanServer servidor = MBeanServerFactory.newMBeanServer();
		ObjectName deServidor = registrar(servidor, new Q70MBeanGestorCache(), "SRV", Q70GestorCacheServidor.getSingleton(), configuracion(null, "comun", "paises"));
		Q70GestorCacheAplicacion aplicacion = Q70GestorCacheAplicacion.getSingleton();
		ObjectName deAplicacion = registrar(servidor, new Q70MBeanGestorCache(), "APP1", aplicacion, configuracion("comun", "propia", "paises"));

		// Compared as sets: "paises" is defined on both sides yet counted once, and the server's
		// "comun" appears among the application's caches.
		assertEquals(Set.of("propia", "paises", "comun"), Set.copyOf((List) servidor.getAttribute(deAplicacion, "CacheIds")));
		Q70GestorCache.getSingleton().addElement("ES", "España");
		assertEquals("España", Q70GestorCache.getSingleton().getElement("ES"));
		Object[] cache = { "comun" };
		String[] firma = { String.class.getName() };
		// The facade's element went into the application's copy of "comun", while the server's own
		// cache stays empty.
		assertEquals(1, servidor.invoke(deAplicacion, "getCacheSize", cache, firma));
		assertEquals(0, servidor.invoke(deServidor, "getCacheSize", cache, firma));

		// Vaciar una caché del servidor vacía también las copias de las aplicaciones.
		servidor.invoke(deServidor, "freeCache", cache, firma);
		// Freeing the server's cache also empties the application's copy.
		assertNull(Q70GestorCache.getSingleton().getElement("ES"));

		Q70GestorCache.getSingleton().addElement("ES", "España");
		servidor.invoke(deAplicacion, "freeCache", cache, firma);
		// Freeing from the application side empties its copy as well.
		assertEquals(0, servidor.invoke(deAplicacion, "getCacheSize", cache, firma));

		// La baja libera sus cachés y el servidor deja de tener sus copias.
		Map copia = (Map) aplicacion.getCaches().get("comun");
		// Written straight into the copy held before unregistering, to see whether the server
		// still reaches it.
		copia.put("PT", "Portugal");
		servidor.unregisterMBean(deAplicacion);
		// After unregistering, the application component has no caches.
		assertNull(aplicacion.getCaches());
		servidor.invoke(deServidor, "freeCache", cache, firma);
		// The server's freeCache no longer reaches the released copy, so PT stays and the size is
		// 1.
		assertEquals(1, copia.size());
		// Unregistering cleared the singleton, so getSingleton builds a new component.
		assertNotSame(aplicacion, Q70GestorCacheAplicacion.getSingleton());
	}

	@Test
	void cadaCacheGuardaSuMaximoYSaleLaMenosUsada() throws Exception {
		registrar(MBeanServerFactory.newMBeanServer(), new Q70MBeanGestorCache(), "APP1", Q70GestorCacheAplicacion.getSingleton(), configuracion("propia", "propia"));
		Q70GestorCache cache = Q70GestorCache.getSingleton();
		// Worked example with a maximum of 2: a and b are added, reading a leaves b least recently
		// used, so adding c evicts b.
		cache.addElement("a", "1");
		cache.addElement("b", "2");
		cache.getElement("a");
		cache.addElement("c", "3");

		assertEquals("1", cache.getElement("a"));
		assertNull(cache.getElement("b"));
		assertEquals("3", cache.getElement("c"));
	}

	@Test
	void inicializarOLiberarSinBloqueoLanza() {
		Q70GestorCacheAplicacion aplicacion = Q70GestorCacheAplicacion.getSingleton();
		// Called directly rather than through registration, so this thread does not hold the
		// component's lock and both calls throw.
		assertThrows(Q70FrameworkException.class, aplicacion::inicializar);
		assertThrows(Q70FrameworkException.class, aplicacion::liberar);
	}
}
