package es.solmevo.frmk.infraestructura.traza;

/**
 * Niveles de traza.
 */
public enum Q70TraceLevel {
	ERROR
}
