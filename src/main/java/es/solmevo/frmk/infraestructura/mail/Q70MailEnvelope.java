/*
 * Carries the sender, the recipient array, the subject and the plain text of one mail to the mail
 * manager. It keeps the array it is given rather than a copy.
 */
package es.solmevo.frmk.infraestructura.mail;

/**
 * Correo a enviar: remitente, destinatarios, asunto y texto.
 */
public class Q70MailEnvelope {

	private String remitente;
	private String[] destinatarios;
	private String asunto;
	private String texto;

	public Q70MailEnvelope(String remitente, String[] destinatarios, String asunto, String texto) {
		this.remitente = remitente;
		this.destinatarios = destinatarios;
		this.asunto = asunto;
		this.texto = texto;
	}

	public String getRemitente() {
		return remitente;
	}

	public String[] getDestinatarios() {
		return destinatarios;
	}

	public String getAsunto() {
		return asunto;
	}

	public String getTexto() {
		return texto;
	}
}
