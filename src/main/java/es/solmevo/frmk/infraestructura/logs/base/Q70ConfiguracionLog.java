package es.solmevo.frmk.infraestructura.logs.base;

import java.time.LocalDateTime;
import java.util.Properties;

/**
 * Configuración de un log o de una traza: si está activo, el fichero en que escribe y el código
 * de aplicación con que se marca cada entrada.
 */
public class Q70ConfiguracionLog extends Properties {

	public static final String ACTIVO = "ACTIVO";
	public static final String FICHERO = "FICHERO";
	public static final String CODIGO_APLICACION = "CODIGO_APLICACION";

	public boolean isActivo() {
		return Boolean.parseBoolean(getProperty(ACTIVO));
	}

	/**
	 * @return El texto precedido de la hora y del código de aplicación.
	 */
	public String formatear(String texto) {
		return LocalDateTime.now() + " [" + getProperty(CODIGO_APLICACION) + "] " + texto;
	}
}
