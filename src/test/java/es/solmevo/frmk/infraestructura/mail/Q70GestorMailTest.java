/*
 * Tests the mail facade against an in-process GreenMail SMTP server. Before each test the server
 * starts on a free port and the mail component is registered with that address and partial sending
 * on. One test checks that a two-recipient mail arrives with its sender, subject and body. The
 * other checks that a refused recipient makes dispatch throw while the valid one still gets the
 * mail.
 */
package es.solmevo.frmk.infraestructura.mail;

import static es.solmevo.frmk.Q70Pruebas.registrar;
import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.SendFailedException;
import jakarta.mail.internet.MimeMessage;

import java.util.HashMap;

import javax.management.MBeanServerFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Q70GestorMailTest {

	/**
	 * A new GreenMail per test instance, started and stopped around each test.
	 */
	private GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

	@BeforeEach
	void arrancar() throws Exception {
		smtp.start();
		HashMap configuracion = new HashMap();
		configuracion.put("mailSmtpServer", "127.0.0.1:" + smtp.getSmtp().getPort());
		// Partial sending is on, which the rejected-recipient test relies on.
		configuracion.put("mailSendPartial", "true");
		registrar(MBeanServerFactory.newMBeanServer(), new Q70MBeanGestorMail(), "APP1", Q70GestorMailServidor.getSingleton(), configuracion);
	}

	@AfterEach
	void parar() {
		smtp.stop();
	}

	@Test
	void enviaElCorreoAlServidorSMTP() throws Exception {
		Q70GestorMail.getSingleton().dispatch(new Q70MailEnvelope("app@solmevo.es", new String[] { "ana@solmevo.es", "luis@solmevo.es" }, "Aviso", "Texto del aviso"));

		MimeMessage[] recibidos = smtp.getReceivedMessages();
		// GreenMail stores one copy per recipient, so one dispatch to two addresses yields two
		// messages, each listing both recipients.
		assertEquals(2, recibidos.length);
		assertEquals("app@solmevo.es", recibidos[0].getFrom()[0].toString());
		assertEquals("Aviso", recibidos[0].getSubject());
		// trim drops the line ending that the sent body may carry.
		assertEquals("Texto del aviso", ((String) recibidos[0].getContent()).trim());
		assertEquals(2, recibidos[0].getAllRecipients().length);
	}

	/**
	 * El servidor rechaza un destinatario (su orden RCPT pasa del largo que admite): el envío
	 * falla, y con sendPartial los válidos lo reciben.
	 */
	@Test
	void destinatarioRechazadoLanzaYLosValidosLoReciben() {
		// A 5000-character local part makes this recipient's RCPT command longer than the server
		// accepts.
		String rechazado = "x".repeat(5000) + "@solmevo.es";
		SendFailedException error = assertThrows(SendFailedException.class, () -> Q70GestorMail.getSingleton()
				.dispatch(new Q70MailEnvelope("app@solmevo.es", new String[] { "ana@solmevo.es", rechazado }, "Aviso", "Texto")));
		assertEquals(rechazado, error.getInvalidAddresses()[0].toString());
		// Only the valid recipient's copy arrives.
		assertEquals(1, smtp.getReceivedMessages().length);
	}
}
