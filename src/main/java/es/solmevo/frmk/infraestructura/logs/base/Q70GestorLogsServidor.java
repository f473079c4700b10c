/*
 * One lazily created server logs manager, guarded by its own lock, receives from the base class
 * one file log per configured type. It installs each log in the matching server log singleton.
 * Installing replaces any earlier log of that type, so configuring the same type again overwrites
 * it.
 */
package es.solmevo.frmk.infraestructura.logs.base;

import es.solmevo.frmk.infraestructura.logs.accesos.Q70LogAccesosServidor;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.conectores.Q70LogConectoresServidor;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidenciasServidor;
import es.solmevo.frmk.infraestructura.logs.navegacion.Q70LogNavegacionServidor;
import es.solmevo.frmk.infraestructura.logs.transacciones.Q70LogTransaccionesServidor;
import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

/**
 * Gestor de logs del servidor: instala los logs en los logs del servidor.
 */
public class Q70GestorLogsServidor extends Q70GestorLogsBase {

	private static Q70GestorLogsServidor instancia = null;

	private Q70GestorLogsServidor() {
		super();
		// This is the lock that Q70MBeanBase takes while configuring, starting and stopping this
		// component.
		setLock(new Q70Lock("logsServidor"));
	}

	public static synchronized Q70GestorLogsServidor getSingleton() {
		if (instancia == null) {
			instancia = new Q70GestorLogsServidor();
		}
		return instancia;
	}

	/**
	 * Clearing the reference lets the next getSingleton call build a fresh manager after the
	 * component is destroyed.
	 */
	protected void doDestruir() {
		instancia = null;
	}

	/**
	 * Type names must match exactly and are case-sensitive. An unknown type such as "LOG_OTRO"
	 * installs nothing and only returns the log it was given.
	 */
	protected Object getTipoLog(String tipo, Q70Log log) {
		if (tipo.equals("LOG_ACCESOS")) {
			Q70LogAccesosServidor.getSingleton().setLog(log);
			return Q70LogAccesosServidor.getSingleton();
		} else if (tipo.equals("LOG_CONECTORES")) {
			Q70LogConectoresServidor.getSingleton().setLog(log);
			return Q70LogConectoresServidor.getSingleton();
		} else if (tipo.equals("LOG_INCIDENCIAS")) {
			Q70LogIncidenciasServidor.getSingleton().setLog(log);
			return Q70LogIncidenciasServidor.getSingleton();
		} else if (tipo.equals("LOG_NAVEGACION")) {
			Q70LogNavegacionServidor.getSingleton().setLog(log);
			return Q70LogNavegacionServidor.getSingleton();
		} else if (tipo.equals("LOG_TRANSACCIONES")) {
			Q70LogTransaccionesServidor.getSingleton().setLog(log);
			return Q70LogTransaccionesServidor.getSingleton();
		}
		return log;
	}
}
