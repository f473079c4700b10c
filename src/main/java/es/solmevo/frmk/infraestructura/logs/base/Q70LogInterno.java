package es.solmevo.frmk.infraestructura.logs.base;

/**
 * Log interno, último recurso cuando falla la escritura de un log: la salida de error.
 */
public class Q70LogInterno {

	public static void log(String mensaje) {
		System.err.println("Q70LogInterno: " + mensaje);
	}
}
