package es.solmevo.frmk.infraestructura.logs.base.interfaces;

import java.util.HashMap;

/**
 * Implementación de un log: escribe las entradas mientras está activo.
 */
public interface Q70Log extends Q70LogFlushable {

	boolean isEnabled();

	void log(HashMap mensaje);
}
