/*
 * Runs the framework outside an application server. It starts a local SMTP server, the SMS gateway
 * and an in-memory H2 database, builds a configuration for each component, registers one MBean per
 * component on the platform MBean server, calls each facade once and prints the results.
 * Components are registered before any facade is used. At the end the beans are unregistered and
 * the servers stopped.
 */
package es.solmevo.frmk;

import static es.solmevo.frmk.Q70Pruebas.registrar;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import es.solmevo.frmk.infraestructura.logs.accesos.Q70LogAccesos;
import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLog;
import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLogs;
import es.solmevo.frmk.infraestructura.logs.base.Q70GestorLogsAplicacion;
import es.solmevo.frmk.infraestructura.logs.base.Q70MBeanGestorLogs;
import es.solmevo.frmk.infraestructura.logs.conectores.Q70LogConectores;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidencias;
import es.solmevo.frmk.infraestructura.logs.navegacion.Q70LogNavegacion;
import es.solmevo.frmk.infraestructura.logs.transacciones.Q70LogTransacciones;
import es.solmevo.frmk.infraestructura.mail.Q70GestorMail;
import es.solmevo.frmk.infraestructura.mail.Q70GestorMailServidor;
import es.solmevo.frmk.infraestructura.mail.Q70MBeanGestorMail;
import es.solmevo.frmk.infraestructura.mail.Q70MailEnvelope;
import es.solmevo.frmk.infraestructura.poolCache.Q70BeanConfiguracionCaches;
import es.solmevo.frmk.infraestructura.poolCache.Q70GestorCache;
import es.solmevo.frmk.infraestructura.poolCache.Q70GestorCacheAplicacion;
import es.solmevo.frmk.infraestructura.poolCache.Q70MBeanGestorCache;
import es.solmevo.frmk.infraestructura.sms.Q70GestorSMS;
import es.solmevo.frmk.infraestructura.sms.Q70GestorSMSServidor;
import es.solmevo.frmk.infraestructura.sms.Q70MBeanGestorSMS;
import es.solmevo.frmk.infraestructura.sms.Q70SMSPeticion;
import es.solmevo.frmk.infraestructura.tablas.Q70Catalogo;
import es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigos;
import es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigosServidor;
import es.solmevo.frmk.infraestructura.tablas.Q70MBeanGestorTablasCodigos;
import es.solmevo.frmk.infraestructura.traza.Q70MBeanTraza;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70Traza;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaAplicacion;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import pasarela.PasarelaSMS;

/**
 * Ejemplo: hace lo que haría el servidor de aplicaciones (arranca el SMTP, la pasarela SMS de
 * sustitución y una base de datos H2, y registra un MBean de cada componente), usa cada fachada
 * una vez e imprime lo que devuelve.
 */
public class Q70Ejemplo {

	public static void main(String[] args) throws Exception {
		// A dynamic port avoids clashes, and the port actually bound is read back when building
		// the mail configuration.
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		// The gateway's port is read back with getPuerto when its URL is given to the SMS bean.
		PasarelaSMS pasarela = new PasarelaSMS(0, System.out);
		// DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after this connection closes,
		// because the table manager opens a new connection for each query.
		String url = "jdbc:h2:mem:ejemplo;DB_CLOSE_DELAY=-1";
		DriverManager.getConnection(url, "sa", "").createStatement()
				.execute("CREATE TABLE PAISES (CODIGO VARCHAR(2), NOMBRE VARCHAR(40)); INSERT INTO PAISES VALUES ('ES', 'España'), ('PT', 'Portugal')");
		// Each log type writes to its own file in this folder, and the first line of each file is
		// printed later.
		Path carpeta = Files.createTempDirectory("q70");

		Q70ConfiguracionLog traza = new Q70ConfiguracionLog();
		// Active, so the trace call below prints a line.
		traza.setProperty(Q70ConfiguracionLog.ACTIVO, "true");
		Q70ConfiguracionLogs logs = new Q70ConfiguracionLogs();
		String[] tipos = { "LOG_ACCESOS", "LOG_CONECTORES", "LOG_INCIDENCIAS", "LOG_NAVEGACION", "LOG_TRANSACCIONES" };
		for (String tipo : tipos) {
			Q70ConfiguracionLog log = new Q70ConfiguracionLog();
			log.setProperty(Q70ConfiguracionLog.ACTIVO, "true");
			log.setProperty(Q70ConfiguracionLog.FICHERO, carpeta.resolve(tipo + ".log").toString());
			logs.setConfiguracion(tipo, log);
		}
		HashMap mail = new HashMap();
		// The server is given as host:port.
		mail.put("mailSmtpServer", "127.0.0.1:" + smtp.getSmtp().getPort());
		mail.put("mailSendPartial", "false");
		Q70BeanConfiguracionCaches caches = new Q70BeanConfiguracionCaches();
		// The limit of 100 is the cache's maximum number of elements, and setCacheElementos names
		// the cache that the facade's addElement and getElement use.
		caches.addCache("paises", 100);
		caches.setCacheElementos("paises");
		Q70Catalogo catalogo = new Q70Catalogo();
		// The logical name "paises" maps to the physical PAISES table in the same H2 database
		// created above.
		catalogo.addTabla("paises", "PAISES", url, "sa", "");

		// Each registrar call gives a bean its application code, component and configuration and
		// then registers it. The beans stay registered until the loop at the end.
		MBeanServer servidor = ManagementFactory.getPlatformMBeanServer();
		List<ObjectName> beans = new ArrayList<>();
		beans.add(registrar(servidor, new Q70MBeanTraza(), "EJEMPLO", Q70TrazaAplicacion.getSingleton(), traza));
		beans.add(registrar(servidor, new Q70MBeanGestorLogs(), "EJEMPLO", Q70GestorLogsAplicacion.getSingleton(), logs));
		beans.add(registrar(servidor, new Q70MBeanGestorMail(), "EJEMPLO", Q70GestorMailServidor.getSingleton(), mail));
		beans.add(registrar(servidor, new Q70MBeanGestorSMS(), "EJEMPLO", Q70GestorSMSServidor.getSingleton(), "http://localhost:" + pasarela.getPuerto() + "/"));
		beans.add(registrar(servidor, new Q70MBeanGestorCache(), "EJEMPLO", Q70GestorCacheAplicacion.getSingleton(), caches));
		beans.add(registrar(servidor, new Q70MBeanGestorTablasCodigos(), "EJEMPLO", Q70GestorTablasCodigosServidor.getSingleton(), catalogo));
		beans.forEach(nombre -> System.out.println("Registrado " + nombre));

		// Printed by the trace configured above.
		Q70Traza.getSingleton().trace("EJEMPLO", Q70TraceLevel.ERROR, "Traza de ejemplo");

		Q70LogAccesos.getSingleton().log("F1", "ejemplo", "PAISES", "SELECT * FROM PAISES", "LECTURA", "OK");
		Q70LogConectores.getSingleton().log("F2", "HTTP", "consulta", "OK", Q70LogConectores.RESULTADO_NA, null);
		Q70LogIncidencias.getSingleton().log(new IllegalStateException("Incidencia de ejemplo"), "EJEMPLO");
		Q70LogNavegacion.getSingleton().log(Q70LogNavegacion.RESPUESTA_OK, Q70LogNavegacion.TIPO_NAVEGACION_ENTRADA);
		Q70LogTransacciones.getSingleton().log("F3", "alta", "datos", "OK", "COMMIT", "hecho");
		for (String tipo : tipos) {
			// Reads only the first line, so each log must already have written at least one line.
			System.out.println(tipo + ": " + Files.readAllLines(carpeta.resolve(tipo + ".log")).get(0));
		}

		// Delivered to GreenMail, so the first received message can be read back right after.
		Q70GestorMail.getSingleton().dispatch(new Q70MailEnvelope("ejemplo@solmevo.es", new String[] { "ana@solmevo.es" }, "Ejemplo", "Correo de ejemplo"));
		System.out.println("Correo recibido por el SMTP: " + smtp.getReceivedMessages()[0].getSubject());

		// Sent over HTTP to the gateway URL given to the SMS bean.
		Q70GestorSMS.getSingleton().dispatch(new Q70SMSPeticion("600111222", "SMS de ejemplo"));

		Q70GestorCache.getSingleton().addElement("ES", "España");
		// Prints España, read back from the "paises" cache.
		System.out.println("Elemento en caché: " + Q70GestorCache.getSingleton().getElement("ES"));

		Vector parametros = new Vector();
		parametros.add("PT");
		// The ? is bound to PT, so one row comes back: one map with the CODIGO and NOMBRE of
		// Portugal.
		System.out.println("Tabla de códigos: " + Q70GestorTablasCodigos.getSingleton().selectRecordsFromTable("paises", "CODIGO, NOMBRE", "CODIGO = ?", parametros));

		for (ObjectName nombre : beans) {
			// Unregistering happens before the servers stop.
			servidor.unregisterMBean(nombre);
		}
		pasarela.parar();
		smtp.stop();
	}
}
