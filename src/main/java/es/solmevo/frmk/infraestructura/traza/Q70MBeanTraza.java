/*
 * Management bean for the trace component. It registers the component in Q70Factoria and passes it
 * a log configuration tagged with the application code. It installs the component behind the
 * Q70Traza singleton and is named under the type "trazas".
 */
package es.solmevo.frmk.infraestructura.traza;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLog;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class Q70MBeanTraza extends Q70MBeanBase implements Q70MBeanTrazaMBean {

	
	protected void doConfiguracionComponente(Object configuracion)
			throws Q70FrameworkException {
		try{
			// The configuration is changed in place: CODIGO_APLICACION is set to this bean's
			// application before the component receives it.
			Q70ConfiguracionLog config = (Q70ConfiguracionLog)configuracion;
			config.setProperty("CODIGO_APLICACION", this.getAplicacion());
			((Q70TrazaServidorInterface)getClaseComponente()).setConfiguracionLog(config);
		} catch (Exception e) {
			// Writes to standard error instead of the trace component, which is the component
			// whose configuration just failed.
			System.err.println("Se ha producido un error en el método doConfiguracionComponente de la clase Q70MBeanTraza"); 
			throw new Q70FrameworkException("TRACER", this.getClass().toString(), "doConfiguracionComponente",
				"Se ha producido un error en el método doConfiguracionComponente.", e);
		}

	}

	protected void anadirComponenteFactoria() {
		Q70Factoria.setTraza(getClaseComponente());
	}
	
	protected void setComponenteAplicacion(Q70Administrable servidor) {
		// Replaces the server component that Q70Traza starts with, so from then on its
		// isTraceActive and trace calls go to this one.
		Q70Traza.getSingleton().setComponenteAplicacion(( Q70TrazaServidorInterface) servidor);
	}

	private String getTipoComponente() {
		return "trazas";
	}

	public ObjectName getNombreMBean() throws MalformedObjectNameException {
		Hashtable conjuntoAtributos = doMapaAtributos(getTipoComponente(), this.getClass().getName(), this.getAplicacion());
		return new ObjectName(this.getDominioMBean(), conjuntoAtributos);
	}
}
