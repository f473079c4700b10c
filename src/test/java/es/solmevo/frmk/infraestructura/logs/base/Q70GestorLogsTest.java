/*
 * Tests the facades of five log types, each writing to its own file, when only an application log
 * exists, when only the server log exists, and when both exist. Configuration reaches each
 * component through MBean registration, with files in a temporary folder. Entries are counted by
 * splitting the file contents. Before each test the facades lose their application log and the
 * server is given a configuration with every type inactive, so the server writes nothing unless a
 * test registers it again.
 */
package es.solmevo.frmk.infraestructura.logs.base;

import static es.solmevo.frmk.Q70Pruebas.registrar;
import static org.junit.jupiter.api.Assertions.*;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.infraestructura.logs.accesos.Q70LogAccesos;
import es.solmevo.frmk.infraestructura.logs.conectores.Q70LogConectores;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidencias;
import es.solmevo.frmk.infraestructura.logs.navegacion.Q70LogNavegacion;
import es.solmevo.frmk.infraestructura.logs.transacciones.Q70LogTransacciones;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Q70GestorLogsTest {

	/**
	 * Also the order in which the configuration helper creates the types.
	 */
	private static final String[] TIPOS = { "LOG_ACCESOS", "LOG_CONECTORES", "LOG_INCIDENCIAS", "LOG_NAVEGACION", "LOG_TRANSACCIONES" };

	/**
	 * JUnit builds a new instance per test by default, so each test gets its own MBean server.
	 */
	private MBeanServer servidor = MBeanServerFactory.newMBeanServer();

	@TempDir
	Path ficheros;

	/**
	 * Un fichero por tipo de log en la carpeta dada; los tipos inactivos se configuran apagados.
	 */
	private static Q70ConfiguracionLogs configuracion(Path carpeta, String... inactivos) {
		Q70ConfiguracionLogs logs = new Q70ConfiguracionLogs();
		for (String tipo : TIPOS) {
			Q70ConfiguracionLog log = new Q70ConfiguracionLog();
			// A type is active unless it is listed. For example, configuracion(dir,
			// "LOG_NAVEGACION") turns off only navigation.
			log.setProperty(Q70ConfiguracionLog.ACTIVO, String.valueOf(!Arrays.asList(inactivos).contains(tipo)));
			log.setProperty(Q70ConfiguracionLog.FICHERO, carpeta.resolve(tipo + ".log").toString());
			logs.setConfiguracion(tipo, log);
		}
		return logs;
	}

	private static String leer(Path carpeta, String tipo) throws Exception {
		Path fichero = carpeta.resolve(tipo + ".log");
		// A file that was never created reads as empty, so a log that never wrote counts as zero
		// entries.
		return Files.exists(fichero) ? Files.readString(fichero) : "";
	}

	/** Entradas del log: cada una empieza por la hora y el código de aplicación. */
	private static int entradas(Path carpeta, String tipo) throws Exception {
		// Counts "] {" separators. The limit -1 keeps trailing empty parts, so n separators give n
		// + 1 parts: "" gives 1 part and 0 entries, and two entries give 3 parts.
		return leer(carpeta, tipo).split("\\] \\{", -1).length - 1;
	}

	private static void contiene(String entrada, String... campos) {
		for (String campo : campos) {
			assertTrue(entrada.contains(campo), campo + " en " + entrada);
		}
	}

	/**
	 * Writes exactly one entry for each of the five types.
	 */
	private static void escribirEnCadaLog() {
		Q70LogAccesos.getSingleton().log("F1", "DS", "PAISES", "SELECT 1", "LECTURA", "OK");
		Q70LogConectores.getSingleton().log("F2", "RMI", "hola", "OK", Q70LogConectores.RESULTADO_COMMIT, null);
		// The one-argument form, with no component or severity given.
		Q70LogIncidencias.getSingleton().log(new IllegalStateException("fallo"));
		Q70LogNavegacion.getSingleton().log(Q70LogNavegacion.RESPUESTA_OK, Q70LogNavegacion.TIPO_NAVEGACION_ENTRADA);
		Q70LogTransacciones.getSingleton().log("F3", "alta", "datos", "OK", "COMMIT", "respuesta");
	}

	/** Los logs de aplicación y de servidor empiezan sin asignar en cada prueba. */
	@BeforeEach
	void sinLogs() {
		// Detaches the application log from each facade singleton, so a registration from an
		// earlier test does not carry over.
		Q70LogAccesos.getSingleton().setLog(null);
		Q70LogConectores.getSingleton().setLog(null);
		Q70LogIncidencias.getSingleton().setLog(null);
		Q70LogNavegacion.getSingleton().setLog(null);
		Q70LogTransacciones.getSingleton().setLog(null);
		// Every type is inactive, so the server logs stay silent unless a test configures them
		// again.
		Q70GestorLogsServidor.getSingleton().setConfiguracionLogs(configuracion(ficheros, TIPOS));
	}

	@Test
	void logsDeAplicacionEscribenCadaUnoEnSuFichero() throws Exception {
		Q70GestorLogsAplicacion componente = Q70GestorLogsAplicacion.getSingleton();
		// Only navigation is turned off for APP1.
		registrar(servidor, new Q70MBeanGestorLogs(), "APP1", componente, configuracion(ficheros, "LOG_NAVEGACION"));
		assertSame(componente, Q70GestorLogs.getSingleton().getComponenteAplicacion());
		assertSame(Q70LogIncidencias.getSingleton(), Q70Factoria.getLogIncidencias());
		assertTrue(Q70LogAccesos.getSingleton().isEnabled());
		assertFalse(Q70LogNavegacion.getSingleton().isEnabled());

		escribirEnCadaLog();
		Q70LogIncidencias.getSingleton().log(new IllegalStateException("segundo"), "CACHE");
		Q70LogIncidencias.getSingleton().log(null, "CACHE", "AVISO");
		// Flushes the access log before its file is read.
		Q70LogAccesos.getSingleton().flush();

		contiene(leer(ficheros, "LOG_ACCESOS"), "[APP1]", "COD_FUNCION=F1", "DATASOURCE=DS", "TABLA_ACCEDIDA=PAISES", "SQL=SELECT 1", "TIPO_ACCESO=LECTURA", "COD_RESPUESTA=OK");
		assertTrue(leer(ficheros, "LOG_CONECTORES").contains("DATOS_RESPUESTA=null"));
		assertTrue(leer(ficheros, "LOG_TRANSACCIONES").contains("METODO_FUNCION_NEGOCIO=alta"));
		assertEquals(0, entradas(ficheros, "LOG_NAVEGACION"));
		// No limit here, so the text before the first separator is part 0 and three entries give
		// four parts, indexes 1 to 3.
		String[] incidencias = leer(ficheros, "LOG_INCIDENCIAS").split("\\] \\{");
		assertEquals(4, incidencias.length);
		// Entries appear in call order. The one-argument call gets the default component and
		// ERROR. The component-only call also gets ERROR. A null exception with AVISO gives
		// PILA=null.
		contiene(incidencias[1], "COMPONENTE=GESTOR DE EXCEPCIONES", "GRAVEDAD=ERROR", "EXCEPCION=fallo");
		contiene(incidencias[2], "COMPONENTE=CACHE", "GRAVEDAD=ERROR", "java.lang.IllegalStateException: segundo");
		contiene(incidencias[3], "COMPONENTE=CACHE", "GRAVEDAD=AVISO", "PILA=null");
	}

	@Test
	void sinLogDeAplicacionEscribeElServidor() throws Exception {
		// Only the server component is registered, so the facades write straight to the server
		// files.
		registrar(servidor, new Q70MBeanGestorLogs(), "SRV", Q70GestorLogsServidor.getSingleton(), configuracion(ficheros, "LOG_NAVEGACION"));
		assertFalse(Q70LogNavegacion.getSingleton().isEnabled());

		escribirEnCadaLog();

		for (String tipo : TIPOS) {
			// One entry per active type, none for navigation, which is turned off.
			assertEquals(tipo.equals("LOG_NAVEGACION") ? 0 : 1, entradas(ficheros, tipo), tipo);
		}
		assertTrue(leer(ficheros, "LOG_TRANSACCIONES").contains("[SRV]"));
		assertTrue(leer(ficheros, "LOG_INCIDENCIAS").contains("GRAVEDAD=ERROR"));

		// Sin log de aplicación no hay nada que volcar.
		Q70LogAccesos.getSingleton().flush();
		Q70LogConectores.getSingleton().flush();
		Q70LogIncidencias.getSingleton().flush();
		Q70LogNavegacion.getSingleton().flush();
		Q70LogTransacciones.getSingleton().flush();
	}

	/**
	 * Con log de aplicación, la entrada va también al servidor si el log del servidor está
	 * activo.
	 */
	@Test
	void conLogDeAplicacionElServidorSoloSiEstaActivo() throws Exception {
		// A separate folder, so server files and application files can be counted apart.
		Path deServidor = Files.createDirectory(ficheros.resolve("servidor"));
		// The server has connectors turned off, while the application below has every type active.
		registrar(servidor, new Q70MBeanGestorLogs(), "SRV", Q70GestorLogsServidor.getSingleton(), configuracion(deServidor, "LOG_CONECTORES"));
		registrar(servidor, new Q70MBeanGestorLogs(), "APP1", Q70GestorLogsAplicacion.getSingleton(), configuracion(ficheros));

		escribirEnCadaLog();

		// An access entry reaches both the application file and the active server file.
		assertEquals(1, entradas(ficheros, "LOG_ACCESOS"));
		assertEquals(1, entradas(deServidor, "LOG_ACCESOS"));
		assertEquals(1, entradas(ficheros, "LOG_CONECTORES"));
		// The connector entry reaches only the application file, because the server's connector
		// log is inactive.
		assertEquals(0, entradas(deServidor, "LOG_CONECTORES"));
	}
}
