/*
 * Builds one connector-log entry per call, keyed by field name, from the function code, connector
 * type, sent message, response code, transaction result and response data. It writes the entry
 * through the log that the server logs manager installs with setLog. A single instance is shared
 * and created lazily. With no log set, or with the log inactive, calls are dropped.
 */
package es.solmevo.frmk.infraestructura.logs.conectores;

import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;

import java.util.HashMap;

/**
 * Log de conectores del servidor, común a todas las aplicaciones: escribe en su log si éste está
 * asignado y activo.
 */
public class Q70LogConectoresServidor implements Q70LogConectoresInterface {

	private static Q70LogConectoresServidor logConectores;
	private Q70Log log;

	private Q70LogConectoresServidor() {
	}

	public static synchronized Q70LogConectoresServidor getSingleton() {
		if (logConectores == null) {
			logConectores = new Q70LogConectoresServidor();
		}
		return logConectores;
	}

	public void log(String codigoFuncion, String tipoConector, String mensajeEnviado, String codigoRespuesta, String resultadoTransaccion, String datosRespuesta) {
		// Null arguments are stored as null values in the entry.
		if (isEnabled()) {
			HashMap mensaje = new Q70Mensaje();
			mensaje.put("COD_FUNCION", codigoFuncion);
			mensaje.put("TIPO_CONECTOR", tipoConector);
			mensaje.put("MENSAJE_ENVIADO", mensajeEnviado);
			mensaje.put("CODIGO_RESPUESTA", codigoRespuesta);
			mensaje.put("RESULTADO_TRANSACCION", resultadoTransaccion);
			mensaje.put("DATOS_RESPUESTA", datosRespuesta);
			log.log(mensaje);
		}
	}

	public boolean isEnabled() {
		return log != null && log.isEnabled();
	}

	public void setLog(Q70Log valor) {
		this.log = valor;
	}
}
