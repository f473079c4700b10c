/*
 * Management bean for the mail manager component. anadirComponenteFactoria registers the component
 * with Q70Factoria. doConfiguracionComponente reads the keys mailSmtpServer and mailSendPartial
 * from a configuration map and hands them to the component's setSMTP and setSendPartial.
 * setComponenteAplicacion installs an application component as the delegate of the Q70GestorMail
 * singleton. getNombreMBean builds the JMX name from the bean domain and the attributes for the
 * type gestorMail.
 */
package es.solmevo.frmk.infraestructura.mail;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.HashMap;
import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class Q70MBeanGestorMail extends Q70MBeanBase implements Q70MBeanGestorMailMBean{
	private String getTipoComponente() {
		return "gestorMail";
	}

	public void anadirComponenteFactoria() {
		Q70Factoria.setGestorMail(getClaseComponente());
	}

	public void doConfiguracionComponente(Object configuracion)
			throws Q70FrameworkException {
		// A configuration that is not a HashMap, or a component that is not
		// Q70GestorMailServidorInterface, throws here; it is traced at ERROR if tracing is active
		// and rethrown wrapped. Absent keys pass null to the setters.
		try {
			((Q70GestorMailServidorInterface)this.getClaseComponente()).setSMTP((String)((HashMap)configuracion).get("mailSmtpServer"));
			((Q70GestorMailServidorInterface)this.getClaseComponente()).setSendPartial((String)((HashMap)configuracion).get("mailSendPartial"));
		} catch (Exception e) {
			Q70TrazaInterface traza = Q70Factoria.getTraza();
			if (traza.isTraceActive()) {
				traza.trace(getTipoComponente(), Q70TraceLevel.ERROR, "Se ha producido un error en el método doConfiguracionComponente de la clase Q70MBeanGestorMail");
			}
			throw new Q70FrameworkException(getTipoComponente(), getClass().toString(), "doConfiguracionComponente", "Se ha producido un error en el método doConfiguracionComponente.", e);
		}
	}

	public void setComponenteAplicacion(Q70Administrable administrable) {
		// The administrable must implement Q70GestorMailServidorInterface, or this cast throws
		// ClassCastException.
		Q70GestorMail.getSingleton().setComponenteDelegado((Q70GestorMailServidorInterface)administrable);
	}

	public ObjectName getNombreMBean() throws MalformedObjectNameException {
		@SuppressWarnings("unchecked")
		Hashtable<String,String> tabla = doMapaAtributos(getTipoComponente(), 
				getClass().getName(), this.getAplicacion());

		return new ObjectName(this.getDominioMBean(), tabla);
	}

}
