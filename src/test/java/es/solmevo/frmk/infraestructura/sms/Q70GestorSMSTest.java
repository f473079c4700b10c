/*
 * Tests that the SMS manager sends each request to an HTTP gateway and fails on a non-2xx answer.
 * Before each test, a local gateway is started, and the server-side manager is registered through
 * its MBean with the gateway's URL.
 */
package es.solmevo.frmk.infraestructura.sms;

import static es.solmevo.frmk.Q70Pruebas.registrar;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.management.MBeanServerFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pasarela.PasarelaSMS;

class Q70GestorSMSTest {

	private ByteArrayOutputStream recibidos = new ByteArrayOutputStream();
	private PasarelaSMS pasarela;

	@BeforeEach
	void arrancar() throws Exception {
		// Port 0 lets the system choose a free port. getPuerto then reads the real port for the
		// URL on the next line.
		pasarela = new PasarelaSMS(0, new PrintStream(recibidos, true, "UTF-8"));
		registrar(MBeanServerFactory.newMBeanServer(), new Q70MBeanGestorSMS(), "APP1", Q70GestorSMSServidor.getSingleton(),
				"http://localhost:" + pasarela.getPuerto() + "/sms");
	}

	@AfterEach
	void parar() {
		pasarela.parar();
	}

	@Test
	void enviaElSMSALaPasarela() throws Exception {
		Q70GestorSMS.getSingleton().dispatch(new Q70SMSPeticion("600111222", "Cita confirmada & pagada"));
		// The gateway splits the body on '&', so the whole text arriving shows the ampersand was
		// encoded. trim drops the line separator that println adds.
		assertEquals("SMS a 600111222: Cita confirmada & pagada", recibidos.toString("UTF-8").trim());
	}

	@Test
	void respuestaDistintaDe2xxLanza() {
		Exception error = assertThrows(Exception.class, () -> Q70GestorSMS.getSingleton().dispatch(new Q70SMSPeticion(null, "Sin teléfono")));
		assertTrue(error.getMessage().contains("400"), error.getMessage());
		// The gateway prints only the SMS it accepts, so a 400 answer leaves the buffer empty.
		assertEquals(0, recibidos.size());
	}
}
