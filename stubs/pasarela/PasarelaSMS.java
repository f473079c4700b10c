/*
 * Runs a local HTTP server whose single handler reads the form body, URL-decodes values and drops
 * pairs with an empty value, so a request with "telefono=" gets 400 like one without it.
 */
package pasarela;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sustituto de la pasarela SMS (servidor externo que no se puede tener aquí): un servidor HTTP en
 * localhost que recibe por POST el formulario "telefono" y "texto", responde 400 si falta alguno e
 * imprime cada SMS que acepta. Arranque: java stubs/pasarela/PasarelaSMS.java PUERTO
 */
public class PasarelaSMS {

	private final HttpServer servidor;
	private final PrintStream salida;

	public PasarelaSMS(int puerto, PrintStream salida) throws IOException {
		this.salida = salida;
		servidor = HttpServer.create(new InetSocketAddress("localhost", puerto), 0);
		servidor.createContext("/", this::atender);
		servidor.start();
	}

	public int getPuerto() {
		return servidor.getAddress().getPort();
	}

	public void parar() {
		servidor.stop(0);
	}

	private void atender(HttpExchange intercambio) throws IOException {
		Map<String, String> campos = new HashMap<>();
		String cuerpo = new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String par : cuerpo.split("&")) {
			String[] campo = par.split("=", 2);
			if (campo.length == 2 && !campo[1].isEmpty()) {
				campos.put(campo[0], URLDecoder.decode(campo[1], StandardCharsets.UTF_8));
			}
		}
		int codigo = 200;
		String respuesta = "OK";
		if (!campos.containsKey("telefono") || !campos.containsKey("texto")) {
			codigo = 400;
			respuesta = "Faltan telefono o texto";
		} else {
			salida.println("SMS a " + campos.get("telefono") + ": " + campos.get("texto"));
		}
		byte[] bytes = respuesta.getBytes(StandardCharsets.UTF_8);
		intercambio.sendResponseHeaders(codigo, bytes.length);
		try (OutputStream cuerpoRespuesta = intercambio.getResponseBody()) {
			cuerpoRespuesta.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		PasarelaSMS pasarela = new PasarelaSMS(Integer.parseInt(args[0]), System.out);
		System.out.println("Pasarela SMS en http://localhost:" + pasarela.getPuerto() + "/");
	}
}
