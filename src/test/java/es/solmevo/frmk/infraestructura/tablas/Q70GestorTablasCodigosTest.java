/*
 * Tests the code-table manager against an in-memory H2 database that is rebuilt before each test.
 * It checks server reads, rows kept in memory until a reload, eviction of the least used table
 * past the maximum, and an application catalog. That catalog loses the names the server already
 * defines, logs each conflict and is bound by the server's maximum.
 */
package es.solmevo.frmk.infraestructura.tablas;

import static es.solmevo.frmk.Q70Pruebas.registrar;
import static org.junit.jupiter.api.Assertions.*;

import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLog;
import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLogs;
import es.solmevo.frmk.infraestructura.logs.base.Q70GestorLogsServidor;
import es.solmevo.frmk.infraestructura.logs.base.Q70MBeanGestorLogs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Q70GestorTablasCodigosTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the short connections that
	 * ejecutar opens. Without it, the tables would vanish when each connection closes.
	 */
	private static final String URL = "jdbc:h2:mem:tablas;DB_CLOSE_DELAY=-1";

	private MBeanServer servidor = MBeanServerFactory.newMBeanServer();

	@BeforeEach
	void crearTablas() throws Exception {
		// The database outlives each test, so everything is dropped before the tables are created
		// again.
		ejecutar("DROP ALL OBJECTS");
		ejecutar("CREATE TABLE PAISES (CODIGO VARCHAR(2), NOMBRE VARCHAR(40))");
		ejecutar("INSERT INTO PAISES VALUES ('ES', 'España'), ('PT', 'Portugal')");
		ejecutar("CREATE TABLE MONEDAS (CODIGO VARCHAR(3), NOMBRE VARCHAR(40))");
		ejecutar("INSERT INTO MONEDAS VALUES ('EUR', 'Euro')");
	}

	private static void ejecutar(String sql) throws Exception {
		try (Connection conexion = DriverManager.getConnection(URL, "sa", ""); Statement sentencia = conexion.createStatement()) {
			sentencia.execute(sql);
		}
	}

	/**
	 * The arguments come in pairs of logical name and physical table. An odd count makes the index
	 * i + 1 run past the end of the array.
	 */
	private static Q70Catalogo catalogo(int maximo, String... nombresYTablas) {
		Q70Catalogo catalogo = new Q70Catalogo();
		for (int i = 0; i < nombresYTablas.length; i += 2) {
			catalogo.addTabla(nombresYTablas[i], nombresYTablas[i + 1], URL, "sa", "");
		}
		catalogo.setMaximoTablasEnMemoria(maximo);
		return catalogo;
	}

	/**
	 * The result is the NOMBRE of the first matching row, or null when no row matches.
	 */
	private static Object nombre(String tabla, String codigo) throws Exception {
		Vector parametros = new Vector();
		parametros.add(codigo);
		List registros = Q70GestorTablasCodigos.getSingleton().selectRecordsFromTable(tabla, "CODIGO, NOMBRE", "CODIGO = ?", parametros);
		return registros.isEmpty() ? null : ((Map) registros.get(0)).get("NOMBRE");
	}

	@Test
	void servidorLeeLasTablasDeSuCatalogo() throws Exception {
		ObjectName bean = registrar(servidor, new Q70MBeanGestorTablasCodigos(), "SRV", Q70GestorTablasCodigosServidor.getSingleton(), catalogo(10, "paises", "PAISES"));

		assertEquals("España", nombre("paises", "ES"));
		// A null condition with null parameters returns every row: 2 countries.
		assertEquals(2, Q70GestorTablasCodigos.getSingleton().selectRecordsFromTable("paises", "CODIGO", null, null).size());
		// Asking for a name missing from the catalog throws, rather than returning an empty list.
		assertThrows(Q70GestorTablasException.class, () -> nombre("provincias", "28"));

		// Lo leído queda en memoria hasta que se recarga la tabla.
		ejecutar("UPDATE PAISES SET NOMBRE = 'Reino de España' WHERE CODIGO = 'ES'");
		assertEquals("España", nombre("paises", "ES"));
		assertEquals(List.of("paises"), servidor.getAttribute(bean, "LoadedTables"));
		servidor.invoke(bean, "reloadTable", new Object[] { "paises" }, new String[] { String.class.getName() });
		assertEquals("Reino de España", nombre("paises", "ES"));
	}

	@Test
	void alSobrepasarElMaximoSaleLaTablaMenosUsada() throws Exception {
		ObjectName bean = registrar(servidor, new Q70MBeanGestorTablasCodigos(), "SRV", Q70GestorTablasCodigosServidor.getSingleton(),
				catalogo(2, "paises", "PAISES", "monedas", "MONEDAS", "lusos", "PAISES"));
		// Maximum 2: paises and monedas are loaded, and paises is used again. lusos then needs
		// room, so monedas, the least recently used, is evicted and [paises, lusos] remain. lusos
		// maps to the same physical table as paises, so memory is kept per logical name.
		nombre("paises", "ES");
		nombre("monedas", "EUR");
		nombre("paises", "ES");
		nombre("lusos", "PT");
		assertEquals(List.of("paises", "lusos"), servidor.getAttribute(bean, "LoadedTables"));
	}

	@Test
	void aplicacionSinLosNombresDelServidor(@TempDir Path ficheros) throws Exception {
		// The incident log is written to the temporary folder so the test can read the conflict
		// message.
		Q70ConfiguracionLog incidencias = new Q70ConfiguracionLog();
		incidencias.setProperty(Q70ConfiguracionLog.ACTIVO, "true");
		incidencias.setProperty(Q70ConfiguracionLog.FICHERO, ficheros.resolve("incidencias.log").toString());
		Q70ConfiguracionLogs logs = new Q70ConfiguracionLogs();
		logs.setConfiguracion("LOG_INCIDENCIAS", incidencias);
		registrar(servidor, new Q70MBeanGestorLogs(), "SRV", Q70GestorLogsServidor.getSingleton(), logs);
		registrar(servidor, new Q70MBeanGestorTablasCodigos(), "SRV", Q70GestorTablasCodigosServidor.getSingleton(), catalogo(2, "paises", "PAISES"));

		Q70GestorTablasCodigosAplicacion aplicacion = Q70GestorTablasCodigosAplicacion.getSingleton();
		// The application also declares paises, pointing to MONEDAS. Because the server already
		// defines that name, the application's entry is dropped.
		ObjectName bean = registrar(servidor, new Q70MBeanGestorTablasCodigos(), "APP1", aplicacion, catalogo(10, "paises", "MONEDAS", "monedas", "MONEDAS", "lusos", "PAISES", "divisas", "MONEDAS"));

		assertFalse(aplicacion.getCatalog().getTablas().containsKey("paises"));
		assertTrue(Files.readString(ficheros.resolve("incidencias.log")).contains("'paises'"));
		// The definition comes from the server catalog, so the table is PAISES, not the
		// application's MONEDAS.
		assertEquals("PAISES", aplicacion.getInfoTable("paises").get(Q70Catalogo.TABLA));
		assertTrue(aplicacion.tableExist("paises") && aplicacion.tableExist("monedas"));
		assertEquals("España", nombre("paises", "ES"));
		assertEquals("Euro", nombre("monedas", "EUR"));
		assertEquals("Portugal", nombre("lusos", "PT"));

		// Al alcanzar el máximo del servidor, la aplicación saca de memoria la menos usada.
		assertEquals(List.of("monedas", "lusos"), servidor.getAttribute(bean, "LoadedTables"));
		// The application catalog's own maximum is 10. Lowering the server's maximum to 1 and
		// loading divisas still leaves only divisas loaded, so the server's limit applies.
		Q70GestorTablasCodigosServidor.getSingleton().getCatalog().setMaximoTablasEnMemoria(1);
		nombre("divisas", "EUR");
		assertEquals(List.of("divisas"), servidor.getAttribute(bean, "LoadedTables"));
	}
}
