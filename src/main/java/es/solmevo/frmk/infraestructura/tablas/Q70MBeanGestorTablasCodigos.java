/*
 * Management bean for the code table component. It registers the component in Q70Factoria, passes
 * it a Q70Catalogo as configuration, and installs it behind the Q70GestorTablasCodigos singleton.
 * Through its management interface it lists the loaded tables and reloads a single table, and it
 * is named under the type "tablasDeCodigos".
 */
package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.Hashtable;
import java.util.List;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class Q70MBeanGestorTablasCodigos extends Q70MBeanBase
	implements Q70MBeanGestorTablasCodigosMBean{

	/**
	 * The configuration must be a Q70Catalogo and the component a
	 * Q70GestorTablasCodigosServidorInterface. Any failure is traced at ERROR under "TBLCOD" when
	 * tracing is active, then rethrown wrapped.
	 */
	protected void doConfiguracionComponente(Object configuracion) throws Q70FrameworkException {
		try{
			((Q70GestorTablasCodigosServidorInterface)getClaseComponente()).setCatalog(((Q70Catalogo)configuracion));
		} catch (Exception e) {
			Q70TrazaInterface tracer = Q70Factoria.getTraza();
			if (tracer.isTraceActive()){
				tracer.trace("TBLCOD", Q70TraceLevel.ERROR,
					"Se ha producido un error en el método doConfiguracionComponente de la clase Q70MBeanGestorCache"); 
			}
			throw new Q70FrameworkException("TBLCOD", this.getClass().toString(), "doConfiguracionComponente",
				"Se ha producido un error en el método doConfiguracionComponente.", e);
		}

	}

	protected void anadirComponenteFactoria() {
		Q70Factoria.setGestorTablasCodigos(getClaseComponente());
		
	}

	protected void setComponenteAplicacion(Q70Administrable servidor) {

		// Q70GestorTablasCodigos starts with no component, so this must run before its
		// selectRecordsFromTable is used.
		Q70GestorTablasCodigos.getSingleton().setComponenteAplicacion(((Q70GestorTablasCodigosServidorInterface) servidor));
	}
	
	/**
	 * Both management operations forward to the configured component through the same cast, so
	 * they need the component to implement Q70GestorTablasCodigosServidorInterface.
	 */
	public List getLoadedTables(){
		return ((Q70GestorTablasCodigosServidorInterface) getClaseComponente()).getLoadedTables();
	}
	
	public void reloadTable(String catalogo){
		((Q70GestorTablasCodigosServidorInterface) getClaseComponente()).reload(catalogo);
	}
	
	private String getTipoComponente() {
		return "tablasDeCodigos";
	}

	public ObjectName getNombreMBean() throws MalformedObjectNameException {
		Hashtable conjuntoAtributos = doMapaAtributos(getTipoComponente(), this.getClass().getName(), this.getAplicacion());
		return new ObjectName(this.getDominioMBean(), conjuntoAtributos);
	}	
	
}
