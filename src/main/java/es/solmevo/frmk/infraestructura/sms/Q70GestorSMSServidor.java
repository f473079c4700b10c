/*
 * Sends SMS for the server through one lazily created, lockable manager instance whose MBean sets
 * the gateway URL. Each dispatch encodes the phone and text into a form body and posts it with a
 * new HTTP client. It waits for the reply and turns any non-2xx status into an exception carrying
 * the status and body.
 */
package es.solmevo.frmk.infraestructura.sms;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * Gestor de SMS del servidor: envía cada SMS a la pasarela SMS por HTTP, como formulario con los
 * campos "telefono" y "texto".
 */
public class Q70GestorSMSServidor extends Q70Administrable implements Q70GestorSMSServidorInterface {

	private static Q70GestorSMSServidor instancia = null;

	private String urlPasarelaSMS;

	private Q70GestorSMSServidor() {
		setLock(new Q70Lock("gestorSMS"));
	}

	public static synchronized Q70GestorSMSServidor getSingleton() {
		if (instancia == null) {
			instancia = new Q70GestorSMSServidor();
		}
		return instancia;
	}

	protected void doDestruir() {
		instancia = null;
	}

	public void setUrlPasarelaSMS(String url) {
		this.urlPasarelaSMS = url;
	}

	/**
	 * @throws Exception Si la pasarela responde con un código distinto de 2xx.
	 */
	public void dispatch(Q70SMSPeticion smsPeticion) throws Exception {
		// A phone of "+34 600" is sent as telefono=%2B34+600; a null field becomes an empty value.
		String formulario = "telefono=" + codificar(smsPeticion.getTelefono()) + "&texto=" + codificar(smsPeticion.getTexto());
		HttpRequest peticion = HttpRequest.newBuilder(URI.create(urlPasarelaSMS))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(formulario)).build();
		HttpResponse respuesta = HttpClient.newHttpClient().send(peticion, HttpResponse.BodyHandlers.ofString());
		// Integer division keeps the status class: 204 gives 2 and passes, while 302 gives 3 and
		// throws.
		if (respuesta.statusCode() / 100 != 2) {
			throw new Exception("La pasarela SMS ha respondido " + respuesta.statusCode() + ": " + respuesta.body());
		}
	}

	private static String codificar(String valor) {
		return valor == null ? "" : URLEncoder.encode(valor, StandardCharsets.UTF_8);
	}
}
