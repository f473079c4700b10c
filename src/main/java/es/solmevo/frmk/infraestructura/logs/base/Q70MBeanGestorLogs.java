package es.solmevo.frmk.infraestructura.logs.base;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogServidorInterface;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Clase encargada de facilitar la configuración del componente mediante un MBean. 
 */
public class Q70MBeanGestorLogs extends Q70MBeanBase implements Q70MBeanGestorLogsMBean {

	/**
	 * M&eacute;todo que configura el componente de logs, asignando el c&oacute;digo
	 * de aplicaci&oacute;n a la configuraci&oacute;n de cada log.
	 * 
	 * @param configuracion
	 *            Configuracion de los logs.
	 * @throws Q70FrameworkException
	 *             En caso de que se produzca alg&uacute;n error.
	 */	
	protected void doConfiguracionComponente(Object configuracion) throws Q70FrameworkException {
		// Any failure is traced and rethrown as Q70FrameworkException. This includes a
		// ClassCastException when the configuration is not a Q70ConfiguracionLogs.
		try {
			Q70ConfiguracionLogs value = (Q70ConfiguracionLogs)configuracion;
			
			Iterator iteradorLogs = value.getLogs();
			while(iteradorLogs.hasNext()) {
				// Every configured log receives the application code under CODIGO_APLICACION
				// before the whole configuration is handed to the component.
				value.getConfiguracion((String)iteradorLogs.next()).setProperty("CODIGO_APLICACION", getAplicacion());
			}	
			
			((Q70LogServidorInterface)getClaseComponente()).setConfiguracionLogs(value);
		} catch (Throwable e) {
			// The trace is written only when tracing is active.
			Q70TrazaInterface traza = Q70Factoria.getTraza();	
			if(traza.isTraceActive())
			{
				traza.trace("LOGGER", Q70TraceLevel.ERROR, "Se ha producido un error en el método doConfiguracionComponente de la clase Q70MBeanGestorLogs");
			}
			throw new Q70FrameworkException("LOGGER", getClass().toString(), "doConfiguracionComponente", "Se ha producido un error en el método doConfiguracionComponente.", e);
		}
	}
	
	/**
	 * M&eacute;todo realiza la carga del componente en la factor&iacute;a. 
	 * 
	 */
	protected void anadirComponenteFactoria() {
		// Registers the component in the factory as the log manager.
		Q70Factoria.setGestorLogs(getClaseComponente());
	}
	

	protected void setComponenteAplicacion(Q70Administrable value)
	{
		// The value must implement Q70LogServidorInterface or the cast fails. It becomes the
		// application component of the Q70GestorLogs singleton.
		Q70GestorLogs.getSingleton().setComponenteAplicacion((Q70LogServidorInterface)value);	
	}
	
	protected Map getAtributosNombreMBean(Map prefix) {
		return null;
	}
	
	private String getTipoComponente() {
		return "logs";
    }
    
    /**
	 * Método que obtiene el nombre del MBean.
	 * 
	 * @return javax.management.ObjectName Nombre del MBean
	 * @throws javax.management.MalformedObjectNameException
	 *             Excepción de nombre incorrecto
	 */
	public ObjectName getNombreMBean() throws MalformedObjectNameException {
		// The name combines the component type "logs", this class name and the application code
		// under the MBean domain.
		Hashtable attributesHash = doMapaAtributos(getTipoComponente(), getClass().getName(), getAplicacion());

		return new ObjectName(getDominioMBean(), attributesHash);
    }			
}
