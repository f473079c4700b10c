/*
 * Holds, in static fields, the components that the MBeans hand over as they start, and gives code
 * access to the trace and the incident log. Each setter just replaces its field, so the last
 * component set wins. getTraza falls back to the Q70Traza singleton while none has been set.
 */
package es.solmevo.frmk;

import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidencias;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidenciasInterface;
import es.solmevo.frmk.infraestructura.traza.Q70Traza;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

/**
 * Factoría de componentes del framework, cargada por los MBeans al arrancar cada componente.
 */
public class Q70Factoria {

	private static Q70TrazaInterface traza;
	private static Q70Administrable gestorLogs;
	private static Q70Administrable gestorMail;
	private static Q70Administrable gestorSMS;
	private static Q70Administrable gestorCache;
	private static Q70Administrable gestorTablasCodigos;

	/**
	 * @return La traza cargada; si no hay ninguna, la fachada Q70Traza.
	 */
	public static Q70TrazaInterface getTraza() {
		// Null means no trace component has been loaded yet, so callers still get a usable trace
		// from the facade singleton.
		return traza == null ? Q70Traza.getSingleton() : traza;
	}

	public static void setTraza(Q70Administrable componente) {
		// The cast throws ClassCastException if the component is not a Q70TrazaInterface.
		traza = (Q70TrazaInterface) componente;
	}

	public static void setGestorLogs(Q70Administrable componente) {
		gestorLogs = componente;
	}

	public static void setGestorMail(Q70Administrable componente) {
		gestorMail = componente;
	}

	public static void setGestorSMS(Q70Administrable componente) {
		gestorSMS = componente;
	}

	public static void setGestorCache(Q70Administrable componente) {
		gestorCache = componente;
	}

	public static void setGestorTablasCodigos(Q70Administrable componente) {
		gestorTablasCodigos = componente;
	}

	/**
	 * Ignores the loaded components: the incident log always comes from the Q70LogIncidencias
	 * singleton.
	 */
	public static Q70LogIncidenciasInterface getLogIncidencias() {
		return Q70LogIncidencias.getSingleton();
	}
}
