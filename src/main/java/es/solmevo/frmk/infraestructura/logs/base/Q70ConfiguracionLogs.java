package es.solmevo.frmk.infraestructura.logs.base;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Configuración de los logs: una Q70ConfiguracionLog por tipo de log (LOG_ACCESOS,
 * LOG_CONECTORES, LOG_INCIDENCIAS, LOG_NAVEGACION, LOG_TRANSACCIONES).
 */
public class Q70ConfiguracionLogs {

	private Map configuraciones = new LinkedHashMap();

	/**
	 * @return Iterador de los tipos de log configurados.
	 */
	public Iterator getLogs() {
		return configuraciones.keySet().iterator();
	}

	public Q70ConfiguracionLog getConfiguracion(String tipo) {
		return (Q70ConfiguracionLog) configuraciones.get(tipo);
	}

	public void setConfiguracion(String tipo, Q70ConfiguracionLog configuracion) {
		configuraciones.put(tipo, configuracion);
	}
}
