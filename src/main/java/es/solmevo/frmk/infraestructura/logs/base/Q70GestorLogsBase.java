package es.solmevo.frmk.infraestructura.logs.base;

import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogServidorInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.Iterator;

/**
 * Base de los gestores de logs: crea un log por cada tipo configurado y lo instala.
 */
public abstract class Q70GestorLogsBase extends Q70Administrable implements Q70LogServidorInterface {

	public void setConfiguracionLogs(Q70ConfiguracionLogs configuracion) {
		Iterator tipos = configuracion.getLogs();
		while (tipos.hasNext()) {
			String tipo = (String) tipos.next();
			getTipoLog(tipo, new Q70LogFichero(configuracion.getConfiguracion(tipo)));
		}
	}

	/**
	 * Instala el log en el log del tipo dado.
	 */
	protected abstract Object getTipoLog(String tipo, Q70Log log);
}
