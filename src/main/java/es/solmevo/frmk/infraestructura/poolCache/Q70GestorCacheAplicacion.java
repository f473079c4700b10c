/*
 * Application-level cache manager kept as a singleton and guarded by a lock named CACHE.
 * inicializar and liberar throw Q70FrameworkException unless that lock is held. inicializar first
 * runs the base initialization. It then asks the server cache manager for default cache settings
 * derived from this component's configuration, creates those caches and registers them with the
 * server under this instance. liberar unregisters them before the base release. doDestruir clears
 * the singleton, so the next getSingleton builds a fresh instance.
 */
package es.solmevo.frmk.infraestructura.poolCache;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

import java.util.Map;

public class Q70GestorCacheAplicacion extends Q70GestorCacheBase {
	private static Q70GestorCacheAplicacion instancia = null;

	/**
	 * Fetched once when the class loads and shared by every instance.
	 */
	private static Q70GestorCacheServidorInterface gestorCacheServidor = Q70GestorCacheServidor.getSingleton();

	public static synchronized Q70GestorCacheAplicacion getSingleton() {
		if (instancia == null) {
			instancia = new Q70GestorCacheAplicacion();
		}

		return instancia;
	}

	private Q70GestorCacheAplicacion() {
		setLock(new Q70Lock("CACHE"));
	}

	@Override
	public void inicializar() throws Q70FrameworkException{
		if(!this.getLock().isBloqueo()){
			throw new Q70FrameworkException("CACHE", this.getClass().toString(), "inicializar", "Se ha entrado por un método que necesita que el bloqueo del componente esté activo.", null);	
		} else {
			super.inicializar();
			Map mapa = this.createCachesPorDefecto(gestorCacheServidor.getConfiguracionCachesPorDefecto(getConfiguracion()));
			gestorCacheServidor.addCachesPorDefecto(this,mapa);
		}
	}

	@Override
	public void liberar() throws Q70FrameworkException{
		if(!this.getLock().isBloqueo()){
			throw new Q70FrameworkException("logs", this.getClass().toString(), "liberar", "Se ha entrado por un método que necesita que el bloqueo del componente esté activo.", null);	
		} else {
			// Removing the default caches before super.liberar reverses the order used in
			// inicializar.
			gestorCacheServidor.removeCachesPorDefecto(this);
			super.liberar();
		}
	}

	protected void doDestruir() {
		instancia = null;
	}
}
