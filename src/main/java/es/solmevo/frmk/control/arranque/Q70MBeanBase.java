package es.solmevo.frmk.control.arranque;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.Hashtable;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Base de los MBeans de configuración. Quien registra el MBean le da antes el código de
 * aplicación, el componente y su configuración; el registro arranca el componente y la baja del
 * registro lo detiene.
 */
public abstract class Q70MBeanBase implements Q70MBeanInterface, MBeanRegistration {

	private static final String DOMINIO = "es.solmevo.frmk";

	private String aplicacion;
	private Q70Administrable claseComponente;
	private Object configuracion;

	public String getAplicacion() {
		return aplicacion;
	}

	public void setAplicacion(String aplicacion) {
		this.aplicacion = aplicacion;
	}

	protected Q70Administrable getClaseComponente() {
		return claseComponente;
	}

	public void setClaseComponente(Q70Administrable claseComponente) {
		this.claseComponente = claseComponente;
	}

	public void setConfiguracion(Object configuracion) {
		this.configuracion = configuracion;
	}

	protected String getDominioMBean() {
		return DOMINIO;
	}

	/**
	 * Propiedades clave del nombre del MBean.
	 */
	protected Hashtable doMapaAtributos(String tipo, String clase, String aplicacion) {
		Hashtable atributos = new Hashtable();
		atributos.put("tipo", tipo);
		atributos.put("clase", clase);
		atributos.put("aplicacion", aplicacion);
		return atributos;
	}

	protected abstract void doConfiguracionComponente(Object configuracion) throws Q70FrameworkException;

	protected abstract void anadirComponenteFactoria();

	protected abstract void setComponenteAplicacion(Q70Administrable componente);

	/**
	 * Arranque: configura e inicializa el componente bajo su bloqueo, lo carga en la factoría y
	 * lo asigna a su fachada.
	 */
	public ObjectName preRegister(MBeanServer servidor, ObjectName nombre) throws Exception {
		Q70Lock bloqueo = claseComponente.getLock();
		bloqueo.lock();
		try {
			doConfiguracionComponente(configuracion);
			claseComponente.inicializar();
		} finally {
			bloqueo.unlock();
		}
		anadirComponenteFactoria();
		setComponenteAplicacion(claseComponente);
		return getNombreMBean();
	}

	public void postRegister(Boolean registrado) {
	}

	/**
	 * Parada: libera y destruye el componente bajo su bloqueo.
	 */
	public void preDeregister() throws Exception {
		Q70Lock bloqueo = claseComponente.getLock();
		bloqueo.lock();
		try {
			claseComponente.liberar();
			claseComponente.destruir();
		} finally {
			bloqueo.unlock();
		}
	}

	public void postDeregister() {
	}
}
