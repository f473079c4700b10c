package es.solmevo.frmk.infraestructura.poolCache;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

/**
 * Gestor de caché del servidor: sus cachés son las cachés por defecto de todas las aplicaciones.
 */
public class Q70GestorCacheServidor extends Q70GestorCacheBase {

	private static Q70GestorCacheServidor instancia = null;

	private Q70GestorCacheServidor() {
		setLock(new Q70Lock("CACHE_SERVIDOR"));
	}

	public static synchronized Q70GestorCacheServidor getSingleton() {
		if (instancia == null) {
			instancia = new Q70GestorCacheServidor();
		}
		return instancia;
	}

	protected void doDestruir() {
		instancia = null;
	}
}
