/*
 * Records incidents for the whole server. The one- and two-argument log overloads fill the missing
 * component and severity with the defaults of Q70LogIncidencias and delegate to the three-argument
 * overload, which builds the entry. Like the other server logs, it is a lazily created shared
 * instance whose entries go to the log installed by setLog. Nothing is written while that log is
 * missing or inactive.
 */
package es.solmevo.frmk.infraestructura.logs.incidencias;

import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * Log de incidencias del servidor, común a todas las aplicaciones: escribe en su log si éste
 * está asignado y activo, con el componente y la gravedad por defecto de Q70LogIncidencias.
 */
public class Q70LogIncidenciasServidor implements Q70LogIncidenciasInterface {

	private static Q70LogIncidenciasServidor logIncidencias;
	private Q70Log log;

	private Q70LogIncidenciasServidor() {
	}

	public static synchronized Q70LogIncidenciasServidor getSingleton() {
		if (logIncidencias == null) {
			logIncidencias = new Q70LogIncidenciasServidor();
		}
		return logIncidencias;
	}

	public void log(Throwable throwObject) {
		log(throwObject, Q70LogIncidencias.COMPONENTE_DEFECTO, Q70LogIncidencias.GRAVEDAD_DEFECTO);
	}

	public void log(Throwable throwObject, String componente) {
		log(throwObject, componente, Q70LogIncidencias.GRAVEDAD_DEFECTO);
	}

	public void log(Throwable throwObject, String componente, String gravedad) {
		if (isEnabled()) {
			HashMap mensaje = new Q70Mensaje();
			String excepcion = null;
			String pila = null;
			// A null throwable is still logged, with EXCEPCION and PILA left null.
			if (throwObject != null) {
				StringWriter error = new StringWriter();
				throwObject.printStackTrace(new PrintWriter(error));
				// The leading newline starts the stack trace on a line of its own when the entry
				// is printed.
				pila = "\n" + error;
				excepcion = throwObject.getMessage();
			}
			mensaje.put("EXCEPCION", excepcion);
			mensaje.put("PILA", pila);
			mensaje.put("COMPONENTE", componente);
			mensaje.put("GRAVEDAD", gravedad);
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
