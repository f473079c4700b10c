/*
 * Turns each business transaction call into a field-keyed entry and writes it through the log that
 * the server logs manager installs with setLog. There is one lazily created shared instance. The
 * entry is built only when a log is installed and active, so disabled logging costs just the
 * isEnabled check.
 */
package es.solmevo.frmk.infraestructura.logs.transacciones;

import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;

import java.util.HashMap;

/**
 * Log de transacciones del servidor, común a todas las aplicaciones: escribe en su log si éste
 * está asignado y activo.
 */
public class Q70LogTransaccionesServidor implements Q70LogTransaccionesInterface {

	private static Q70LogTransaccionesServidor logTransacciones = null;
	private Q70Log log = null;

	private Q70LogTransaccionesServidor() {
	}

	public synchronized static Q70LogTransaccionesServidor getSingleton() {
		if (logTransacciones == null) {
			logTransacciones = new Q70LogTransaccionesServidor();
		}
		return logTransacciones;
	}

	public void log(String codFuncionNegocio, String metodoFuncionNegocio, String datosFuncionNegocio,
			String codRespuesta, String resultadoTransaccion, String datosRespuesta) {
		if (isEnabled()) {
			HashMap mensaje = new Q70Mensaje();
			mensaje.put("COD_FUNCION_NEGOCIO", codFuncionNegocio);
			mensaje.put("METODO_FUNCION_NEGOCIO", metodoFuncionNegocio);
			mensaje.put("DATOS_FUNCION_NEGOCIO", datosFuncionNegocio);
			mensaje.put("COD_RESPUESTA", codRespuesta);
			mensaje.put("RESULTADO_TRANSACCION", resultadoTransaccion);
			mensaje.put("DATOS_RESPUESTA", datosRespuesta);
			this.log.log(mensaje);
		}
	}

	/**
	 * Asks the installed log every time, so turning its configuration's ACTIVO property on or off
	 * takes effect at once.
	 */
	public boolean isEnabled() {
		return this.log != null && this.log.isEnabled();
	}

	public void setLog(Q70Log log) {
		this.log = log;
	}
}
