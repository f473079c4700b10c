package es.solmevo.frmk.infraestructura.traza;

/**
 * Interfaz de las trazas del framework.
 */
public interface Q70TrazaInterface {

	boolean isTraceActive();

	void trace(String sujeto, Q70TraceLevel level, String mensaje);
}
