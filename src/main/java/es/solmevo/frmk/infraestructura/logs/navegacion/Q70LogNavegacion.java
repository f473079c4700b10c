/*
 * Records navigation events, each a response code and an entry/exit type, through one shared
 * instance. Until setLog supplies an application log, every call goes straight to the server
 * navigation log singleton. After that, the server log is written only while it reports enabled.
 * The application log is written separately, as a map with keys COD_RESPUESTA and TIPO.
 */
package es.solmevo.frmk.infraestructura.logs.navegacion;

import es.solmevo.frmk.infraestructura.logs.base.Q70LogInterno;
import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogFlushable;

import java.util.HashMap;

public class Q70LogNavegacion implements Q70LogNavegacionInterface,Q70LogFlushable {
	public static final String RESPUESTA_OK = "OK";
	public static final String RESPUESTA_ERROR = "ERROR";
	public static final String RESPUESTA_NAVEGACION_ANOMALA = "NAV. ANOMALA";
	public static final String TIPO_NAVEGACION_ENTRADA = "ENTRADA";
	public static final String TIPO_NAVEGACION_SALIDA = "SALIDA";

	private static Q70LogNavegacion logNavegacion = null;
	private Q70Log log = null;

	private Q70LogNavegacion() {
		super();
	}

	public synchronized static Q70LogNavegacion getSingleton() {
		if (logNavegacion == null) {
			logNavegacion = new Q70LogNavegacion();
		}
		return logNavegacion;
	}

	/**
	 * If the application log throws NullPointerException, the map's toString text goes to
	 * Q70LogInterno instead, so the event is still recorded.
	 */
	public void log(String codRespuesta, String tipo) {
		if (this.log == null) {
			Q70LogNavegacionServidor.getSingleton().log(codRespuesta, tipo);
		} else {
			if (Q70LogNavegacionServidor.getSingleton().isEnabled()) {
				Q70LogNavegacionServidor.getSingleton().log(codRespuesta, tipo);
			}

			if (this.log.isEnabled()) {
				HashMap mensaje = new Q70Mensaje();
				mensaje.put("COD_RESPUESTA", codRespuesta);
				mensaje.put("TIPO", tipo);

				try {
					this.log.log(mensaje);
				} catch (NullPointerException e) {
					Q70LogInterno.log(mensaje.toString());
				}

			}
		}
	}

	public boolean isEnabled() {
		// The conditional binds looser than ||, so with an application log set this returns true
		// when either log is enabled.
		return this.log == null ? Q70LogNavegacionServidor.getSingleton().isEnabled() : this.log.isEnabled()
				|| Q70LogNavegacionServidor.getSingleton().isEnabled();
	}

	public void setLog(Q70Log log) {
		this.log = log;
	}

	public void flush() {
		// instanceof is false for null, so nothing is flushed before setLog; the server log is
		// never flushed here.
		if (this.log instanceof Q70LogFlushable) this.log.flush();
	}
}
