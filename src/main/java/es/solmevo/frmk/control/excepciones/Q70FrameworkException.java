package es.solmevo.frmk.control.excepciones;

/**
 * Excepción de los componentes del framework. Su mensaje indica el componente, la clase y el
 * método en que se produjo el error.
 */
public class Q70FrameworkException extends Exception {

	/**
	 * @param componente Componente del framework que produce el error.
	 * @param clase Clase que produce el error.
	 * @param metodo Método que produce el error.
	 * @param mensaje Descripción del error.
	 * @param causa Excepción original, o null.
	 */
	public Q70FrameworkException(String componente, String clase, String metodo, String mensaje, Throwable causa) {
		super("[" + componente + "] " + clase + "." + metodo + ": " + mensaje, causa);
	}
}
