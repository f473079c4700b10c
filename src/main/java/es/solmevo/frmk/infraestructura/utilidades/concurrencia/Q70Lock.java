package es.solmevo.frmk.infraestructura.utilidades.concurrencia;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Bloqueo de un componente del framework.
 */
public class Q70Lock extends ReentrantLock {

	private final String nombre;

	public Q70Lock(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * @return true mientras la hebra actual tiene el bloqueo.
	 */
	public boolean isBloqueo() {
		return isHeldByCurrentThread();
	}
}
