/*
 * Contract for logging a response code with its navigation type.
 */
package es.solmevo.frmk.infraestructura.logs.navegacion;

/**
 * Log de navegación.
 */
public interface Q70LogNavegacionInterface {

	void log(String codRespuesta, String tipo);

	boolean isEnabled();
}
