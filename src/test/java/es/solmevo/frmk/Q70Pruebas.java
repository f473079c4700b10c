package es.solmevo.frmk;

import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Lo que hace el servidor de aplicaciones al arrancar un componente: dar al MBean su aplicación,
 * su componente y su configuración, y registrarlo.
 */
public class Q70Pruebas {

	public static ObjectName registrar(MBeanServer servidor, Q70MBeanBase bean, String aplicacion,
			Q70Administrable componente, Object configuracion) throws Exception {
		bean.setAplicacion(aplicacion);
		bean.setClaseComponente(componente);
		bean.setConfiguracion(configuracion);
		return servidor.registerMBean(bean, null).getObjectName();
	}
}
