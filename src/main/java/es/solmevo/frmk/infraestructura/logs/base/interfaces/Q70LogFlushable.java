package es.solmevo.frmk.infraestructura.logs.base.interfaces;

/**
 * Log que puede volcar lo que tenga pendiente de escribir.
 */
public interface Q70LogFlushable {

	void flush();
}
