/*
 * Sends mail for the server through one lazily created, lockable manager instance. The MBean sets
 * the SMTP server and the partial-send flag. Each dispatch then builds a fresh mail session from
 * them and a message from the envelope, and sends it synchronously, throwing whatever the mail
 * library throws.
 */
package es.solmevo.frmk.infraestructura.mail;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.util.Properties;

/**
 * Gestor de correo del servidor: envía cada correo por SMTP al servidor configurado.
 */
public class Q70GestorMailServidor extends Q70Administrable implements Q70GestorMailServidorInterface {

	private static Q70GestorMailServidor instancia = null;

	private String smtp;
	private String sendPartial;

	private Q70GestorMailServidor() {
		setLock(new Q70Lock("gestorMail"));
	}

	public static synchronized Q70GestorMailServidor getSingleton() {
		if (instancia == null) {
			instancia = new Q70GestorMailServidor();
		}
		return instancia;
	}

	protected void doDestruir() {
		instancia = null;
	}

	public void setSMTP(String smtp) {
		this.smtp = smtp;
	}

	public void setSendPartial(String sendPartial) {
		this.sendPartial = sendPartial;
	}

	public void dispatch(Q70MailEnvelope envelope) throws Exception {
		Properties propiedades = new Properties();
		// smtp must be set before dispatch. "relay:2525" gives host "relay" and port "2525"; with
		// no colon, only the host is set and the library's default port applies.
		String[] servidor = smtp.split(":");
		propiedades.setProperty("mail.smtp.host", servidor[0]);
		if (servidor.length > 1) {
			propiedades.setProperty("mail.smtp.port", servidor[1]);
		}
		// String.valueOf turns an unset flag into the text "null".
		propiedades.setProperty("mail.smtp.sendpartial", String.valueOf(sendPartial));

		MimeMessage mensaje = new MimeMessage(Session.getInstance(propiedades));
		mensaje.setFrom(new InternetAddress(envelope.getRemitente()));
		// Every recipient goes in TO. An address with invalid syntax makes InternetAddress throw
		// before anything is sent.
		for (String destinatario : envelope.getDestinatarios()) {
			mensaje.addRecipient(Message.RecipientType.TO, new InternetAddress(destinatario));
		}
		mensaje.setSubject(envelope.getAsunto(), "UTF-8");
		mensaje.setText(envelope.getTexto(), "UTF-8");
		Transport.send(mensaje);
	}
}
