/*
 * Records business transactions through one shared instance. Each record holds six strings:
 * business function code, method, request data, response code, transaction result and response
 * data. Until setLog supplies an application log, every call goes unconditionally to the server
 * transactions log singleton. After that, the server log is written only while enabled. The
 * application log separately receives a map keyed by the six upper-case field names, when its
 * isEnabled is true. A NullPointerException from the application log sends the map's text to
 * Q70LogInterno. isEnabled mirrors this routing, while flush reaches only the application log.
 */
package es.solmevo.frmk.infraestructura.logs.transacciones;

import es.solmevo.frmk.infraestructura.logs.base.Q70LogInterno;
import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogFlushable;

import java.util.HashMap;

public class Q70LogTransacciones implements Q70LogTransaccionesInterface, Q70LogFlushable {
	private static Q70LogTransacciones logTransacciones = null;
	private Q70Log log = null;

	private Q70LogTransacciones() {
		super();
	}

	public synchronized static Q70LogTransacciones getSingleton() {
		if (logTransacciones == null) {
			logTransacciones = new Q70LogTransacciones();
		}
		return logTransacciones;
	}

	/**
	 * Arguments are passed through unchanged; null values are stored in the map as they come.
	 */
	public void log(String codFuncionNegocio, String metodoFuncionNegocio, String datosFuncionNegocio,
			String codRespuesta, String resultadoTransaccion, String datosRespuesta) {
		if (this.log == null) {
			Q70LogTransaccionesServidor.getSingleton().log(codFuncionNegocio, metodoFuncionNegocio,
					datosFuncionNegocio, codRespuesta, resultadoTransaccion, datosRespuesta);
		} else {
			if (Q70LogTransaccionesServidor.getSingleton().isEnabled()) {
				Q70LogTransaccionesServidor.getSingleton().log(codFuncionNegocio, metodoFuncionNegocio,
						datosFuncionNegocio, codRespuesta, resultadoTransaccion, datosRespuesta);
			}

			if (this.log.isEnabled()) {
				HashMap mensaje = new Q70Mensaje();
				mensaje.put("COD_FUNCION_NEGOCIO", codFuncionNegocio);
				mensaje.put("METODO_FUNCION_NEGOCIO", metodoFuncionNegocio);
				mensaje.put("DATOS_FUNCION_NEGOCIO", datosFuncionNegocio);
				mensaje.put("COD_RESPUESTA", codRespuesta);
				mensaje.put("RESULTADO_TRANSACCION", resultadoTransaccion);
				mensaje.put("DATOS_RESPUESTA", datosRespuesta);

				try {
					this.log.log(mensaje);
				} catch (NullPointerException e) {
					Q70LogInterno.log(mensaje.toString());
				}

			}
		}
	}

	public boolean isEnabled() {
		// Parsed as log == null ? server : (application || server), so a set application log does
		// not hide an enabled server log.
		return this.log == null ? Q70LogTransaccionesServidor.getSingleton().isEnabled() : this.log.isEnabled()
				|| Q70LogTransaccionesServidor.getSingleton().isEnabled();
	}

	public void setLog(Q70Log log) {
		this.log = log;
	}

	public void flush() {
		if (this.log instanceof Q70LogFlushable) this.log.flush();
	}
}
