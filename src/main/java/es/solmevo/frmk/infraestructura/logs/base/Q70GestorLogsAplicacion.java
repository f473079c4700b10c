/*
 * Keeps one lazily created application log manager and turns a log type name into the matching
 * typed log singleton, handing it the given Q70Log as its output. Any other type name gets the
 * Q70Log itself back.
 */
package es.solmevo.frmk.infraestructura.logs.base;

import es.solmevo.frmk.infraestructura.logs.accesos.Q70LogAccesos;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.conectores.Q70LogConectores;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidencias;
import es.solmevo.frmk.infraestructura.logs.navegacion.Q70LogNavegacion;
import es.solmevo.frmk.infraestructura.logs.transacciones.Q70LogTransacciones;
import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

/**
 * Clase encargada de implementa la funcionalidad de Gestor de Logs para la aplicaci&oacute;n.
 */
public class Q70GestorLogsAplicacion extends Q70GestorLogsBase{
	
	private static Q70GestorLogsAplicacion instancia = null;
	
	/**
	 * Inicializa la clase.
	 */
	private Q70GestorLogsAplicacion() {		
		super();		
		setLock(new Q70Lock("logs"));		
	}
	
	/** 
	 * Devuelve la instancia de la clase.
	 * @return instancia de la clase
	 */
	public static synchronized Q70GestorLogsAplicacion getSingleton(){
		if(instancia==null){
			instancia = new Q70GestorLogsAplicacion();
		}		
		return instancia;		
	}		

	protected void doDestruir()
	{
		// Clearing the field makes the next getSingleton call build a fresh manager with a new
		// lock.
		instancia = null;
	}
	
	protected Object getTipoLog(String tipo, Q70Log log) { 
		// tipo must not be null, since equals is called on it. Matching is exact and
		// case-sensitive, so "log_accesos" falls through to the final return.
		if (tipo.equals("LOG_ACCESOS")) {
			// setLog swaps the output on a shared singleton, so a later call for the same type
			// replaces it for all callers.
			Q70LogAccesos.getSingleton().setLog(log);
			return Q70LogAccesos.getSingleton();
		} else if (tipo.equals("LOG_CONECTORES")) { 
			Q70LogConectores.getSingleton().setLog(log);
			return Q70LogConectores.getSingleton();
		} else if (tipo.equals("LOG_INCIDENCIAS")) {
			Q70LogIncidencias.getSingleton().setLog(log);
			return Q70LogIncidencias.getSingleton();
		} else if (tipo.equals("LOG_NAVEGACION")) {
			Q70LogNavegacion.getSingleton().setLog(log);
			return Q70LogNavegacion.getSingleton();
		} else if (tipo.equals("LOG_TRANSACCIONES")) {
			Q70LogTransacciones.getSingleton().setLog(log);
			return Q70LogTransacciones.getSingleton();
		}
		
		// For an unknown type, callers get back the raw Q70Log rather than a typed wrapper.
		return log;
	}	
}
