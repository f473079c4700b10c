package es.solmevo.frmk.infraestructura.mail;

/**
 * Mail manager that forwards every dispatch to a delegate.
 */
public class Q70GestorMail implements Q70GestorMailInterface {
	private Q70GestorMailInterface gestorMailDelegado = null;
	private static Q70GestorMail instancia = null;

	private Q70GestorMail() {
		super();
	}

	public void dispatch(Q70MailEnvelope envelope) throws Exception {
		getComponenteDelegado().dispatch(envelope);
	}

	public void setComponenteDelegado(Q70GestorMailInterface gestorMailAplicacion) {
		this.gestorMailDelegado = gestorMailAplicacion;
	}

	/** @return Gestor delegado; si no hay ninguno, el gestor del servidor. */
	public Q70GestorMailInterface getComponenteDelegado() {
		// Falls back to the server manager and keeps it until setComponenteDelegado replaces it.
		if (null == this.gestorMailDelegado) {
			this.gestorMailDelegado = Q70GestorMailServidor.getSingleton();
		}
		return this.gestorMailDelegado;
	}

	/**
	 * Recupera la instancia única del gestor de correo.
	 * 
	 * @return Gestor de correo.
	 */
	public static synchronized Q70GestorMail getSingleton() {
		if (instancia == null)
			instancia = new Q70GestorMail();
		return instancia;
	}
}
