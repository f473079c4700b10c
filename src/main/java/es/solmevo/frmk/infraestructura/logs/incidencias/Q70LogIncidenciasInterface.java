/*
 * Contract for logging a throwable, optionally with its component and severity, and for checking
 * whether logging is on.
 */
package es.solmevo.frmk.infraestructura.logs.incidencias;

/**
 * Log de incidencias.
 */
public interface Q70LogIncidenciasInterface {

	void log(Throwable throwObject);

	void log(Throwable throwObject, String componente);

	void log(Throwable throwObject, String componente, String gravedad);

	boolean isEnabled();
}
