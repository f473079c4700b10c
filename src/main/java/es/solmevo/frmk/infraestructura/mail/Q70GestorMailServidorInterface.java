package es.solmevo.frmk.infraestructura.mail;

/**
 * Gestor de correo configurable por su MBean.
 */
public interface Q70GestorMailServidorInterface extends Q70GestorMailInterface {

	/**
	 * @param smtp Servidor SMTP: host o host:puerto.
	 */
	void setSMTP(String smtp);

	/**
	 * @param sendPartial "true" para enviar a los destinatarios válidos aunque el servidor
	 * rechace otros.
	 */
	void setSendPartial(String sendPartial);
}
