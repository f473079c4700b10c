package es.solmevo.frmk.infraestructura.logs.navegacion;

import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;

import java.util.HashMap;

/**
 * Log de navegación del servidor, común a todas las aplicaciones: escribe en su log si éste está
 * asignado y activo.
 */
public class Q70LogNavegacionServidor implements Q70LogNavegacionInterface {

	private static Q70LogNavegacionServidor logNavegacion = null;
	private Q70Log log = null;

	private Q70LogNavegacionServidor() {
	}

	public synchronized static Q70LogNavegacionServidor getSingleton() {
		if (logNavegacion == null) {
			logNavegacion = new Q70LogNavegacionServidor();
		}
		return logNavegacion;
	}

	public void log(String codRespuesta, String tipo) {
		if (isEnabled()) {
			HashMap mensaje = new Q70Mensaje();
			mensaje.put("COD_RESPUESTA", codRespuesta);
			mensaje.put("TIPO", tipo);
			this.log.log(mensaje);
		}
	}

	public boolean isEnabled() {
		return this.log != null && this.log.isEnabled();
	}

	public void setLog(Q70Log log) {
		this.log = log;
	}
}
