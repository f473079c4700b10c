/*
 * Management bean that wires the SMS gateway component into the framework. It registers the
 * component in Q70Factoria, hands it its configuration as a gateway URL string, and installs it as
 * the delegate of the Q70GestorSMS singleton. It names itself under the component type
 * "gestorSMS".
 */
package es.solmevo.frmk.infraestructura.sms;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class Q70MBeanGestorSMS extends Q70MBeanBase implements Q70MBeanGestorSMSMBean {

	public String getTipoComponente() {
		return "gestorSMS";
	}

	public void anadirComponenteFactoria() {
		Q70Factoria.setGestorSMS(getClaseComponente());
	}
	
	/**
	 * The configuration object must be a String holding the gateway URL. A non-String value, or a
	 * component that is not a Q70GestorSMSServidorInterface, fails the cast and ends in the catch
	 * below.
	 */
	public void doConfiguracionComponente(Object objetoConfig) throws Q70FrameworkException {
		try{
			((Q70GestorSMSServidorInterface)getClaseComponente()).setUrlPasarelaSMS((String)objetoConfig);
		} catch (Exception e) {
			// The trace is written only when tracing is active. The exception is always rethrown,
			// wrapped with subject "gestorSMS" and the original cause, so no failure is swallowed.
			Q70TrazaInterface tracer = Q70Factoria.getTraza();
			if (tracer.isTraceActive()){
				tracer.trace("gestorSMS", Q70TraceLevel.ERROR,
					"Se ha producido un error en el método doConfiguracionComponente de la clase Q70MBeanGestorSMS"); 
			}
			throw new Q70FrameworkException("gestorSMS", this.getClass().toString(), "doConfiguracionComponente",
				"Se ha producido un error en el método doConfiguracionComponente.", e);
		}
	}
	
	/**
	 * Replaces the delegate of the Q70GestorSMS singleton; once it is set, getComponenteDelegado
	 * no longer falls back to the Q70GestorSMSServidor singleton. The cast fails if servidor does
	 * not implement Q70GestorSMSServidorInterface.
	 */
	public void setComponenteAplicacion(Q70Administrable servidor) {
		Q70GestorSMS.getSingleton().setComponenteDelegado((Q70GestorSMSServidorInterface) servidor);
	}
	
	public ObjectName getNombreMBean() throws MalformedObjectNameException {
		// The key attributes come from the component type, this class's name and the application,
		// and are placed under the MBean domain.
		Hashtable conjuntoAtributos = doMapaAtributos(getTipoComponente(), this.getClass().getName(), this.getAplicacion());
		return new ObjectName(this.getDominioMBean(), conjuntoAtributos);
	}
}
