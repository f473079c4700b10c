/*
 * Keeps the server trace as a lazily built singleton with its own lock. Destroying it clears the
 * instance, so a later getSingleton returns a new trace that is inactive until configured.
 */
package es.solmevo.frmk.infraestructura.traza;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

/**
 * Traza del servidor, común a todas las aplicaciones.
 */
public class Q70TrazaServidor extends Q70TrazaBase {

	private static Q70TrazaServidor instancia = null;

	private Q70TrazaServidor() {
		super();
		setLock(new Q70Lock("trazasServidor"));
	}

	public static synchronized Q70TrazaServidor getSingleton() {
		if (instancia == null) {
			instancia = new Q70TrazaServidor();
		}
		return instancia;
	}

	protected void doDestruir() {
		instancia = null;
	}
}
