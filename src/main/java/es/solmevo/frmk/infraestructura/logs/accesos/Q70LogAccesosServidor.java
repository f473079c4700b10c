/*
 * Builds one access-log entry per call from its six arguments and passes it to the log that the
 * server logs manager installs through setLog. One shared instance is created lazily. Until a log
 * is set, or while it is inactive, log does nothing.
 */
package es.solmevo.frmk.infraestructura.logs.accesos;

import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;

import java.util.HashMap;

/**
 * Log de accesos del servidor, común a todas las aplicaciones: escribe en su log si éste está
 * asignado y activo.
 */
public class Q70LogAccesosServidor implements Q70LogAccesosInterface {

	/**
	 * Created on the first getSingleton call; synchronization keeps two threads from creating two
	 * instances.
	 */
	private static Q70LogAccesosServidor logAccesos;
	private Q70Log log;

	private Q70LogAccesosServidor() {
	}

	public static synchronized Q70LogAccesosServidor getSingleton() {
		if (logAccesos == null) {
			logAccesos = new Q70LogAccesosServidor();
		}
		return logAccesos;
	}

	public void log(String codigoFuncion, String dataSource, String tablaAccedida, String sql, String tipoAcceso, String codigoRespuesta) {
		// Checked on every call, so a change to the log's ACTIVO setting takes effect on the next
		// entry.
		if (isEnabled()) {
			HashMap mensaje = new Q70Mensaje();
			mensaje.put("COD_FUNCION", codigoFuncion);
			mensaje.put("DATASOURCE", dataSource);
			mensaje.put("SQL", sql);
			mensaje.put("TABLA_ACCEDIDA", tablaAccedida);
			mensaje.put("TIPO_ACCESO", tipoAcceso);
			mensaje.put("COD_RESPUESTA", codigoRespuesta);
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
