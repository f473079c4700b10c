package es.solmevo.frmk.infraestructura.logs.base;

import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Log del framework: mientras está activo, añade cada entrada, con la hora y el código de
 * aplicación, al fichero que indica su configuración.
 */
public class Q70LogFichero implements Q70Log {

	private Q70ConfiguracionLog configuracion;

	public Q70LogFichero(Q70ConfiguracionLog configuracion) {
		this.configuracion = configuracion;
	}

	public boolean isEnabled() {
		return configuracion.isActivo();
	}

	/**
	 * Si el fichero no se puede escribir, la entrada va al log interno.
	 */
	public synchronized void log(HashMap mensaje) {
		String linea = configuracion.formatear(mensaje.toString());
		try (Writer fichero = new FileWriter(configuracion.getProperty(Q70ConfiguracionLog.FICHERO), StandardCharsets.UTF_8, true)) {
			fichero.write(linea + System.lineSeparator());
		} catch (IOException e) {
			Q70LogInterno.log(linea);
		}
	}

	/**
	 * Cada entrada se escribe y se cierra al registrarse: no queda nada pendiente.
	 */
	public void flush() {
	}
}
