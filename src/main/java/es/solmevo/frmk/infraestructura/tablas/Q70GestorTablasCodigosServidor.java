/*
 * Lazily created singleton code-table manager for the server, with its own lock. Its memory limit
 * is read from the current catalog on each check, so a new catalog brings its own limit.
 * doDestruir clears the instance, and the next getSingleton builds a fresh one with an empty
 * catalog.
 */
package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

/**
 * Gestor de tablas de código del servidor. Su catálogo está vacío hasta que se configura.
 */
public class Q70GestorTablasCodigosServidor extends Q70GestorTablasCodigosBase {

	private static Q70GestorTablasCodigosServidor instancia = null;

	private Q70GestorTablasCodigosServidor() {
		super();
		setLock(new Q70Lock("tablasDeCodigosServidor"));
	}

	public static synchronized Q70GestorTablasCodigosServidor getSingleton() {
		if (instancia == null) {
			instancia = new Q70GestorTablasCodigosServidor();
		}
		return instancia;
	}

	protected void doDestruir() {
		instancia = null;
	}

	public int getMaximoNumeroTablasEnMemoria() {
		return getCatalog().getMaximoTablasEnMemoria();
	}

	protected boolean isSobrepasadoMaximoTablasEnMem() {
		// Uses >= because the check runs before a table is added: with a maximum of 2 and 2
		// loaded, one must leave first.
		return getNumTablasCargadasEnMemoria() >= getMaximoNumeroTablasEnMemoria();
	}
}
