package es.solmevo.frmk.infraestructura.utilidades.configurador;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

/**
 * Componente del framework que administra un MBean: se inicializa al registrarse éste y se
 * libera y destruye al darse de baja.
 */
public abstract class Q70Administrable {

	private Q70Lock lock;

	public Q70Lock getLock() {
		return lock;
	}

	protected void setLock(Q70Lock lock) {
		this.lock = lock;
	}

	public void inicializar() throws Q70FrameworkException {
	}

	public void liberar() throws Q70FrameworkException {
	}

	public void destruir() {
		doDestruir();
	}

	protected abstract void doDestruir();
}
