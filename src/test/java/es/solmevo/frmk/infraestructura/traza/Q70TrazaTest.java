/*
 * Tests that a trace sent through the common entry point reaches the server trace and, once
 * registered, the application trace too, each tagged with its name. It also checks that the
 * factory returns the application trace and that unregistering its MBean replaces the singleton.
 * Standard output is captured to read the written lines.
 */
package es.solmevo.frmk.infraestructura.traza;

import static es.solmevo.frmk.Q70Pruebas.registrar;
import static org.junit.jupiter.api.Assertions.*;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class Q70TrazaTest {

	/**
	 * Only ACTIVO is set, and the assertions below read the output from standard output.
	 */
	private static Q70ConfiguracionLog activa() {
		Q70ConfiguracionLog configuracion = new Q70ConfiguracionLog();
		configuracion.setProperty(Q70ConfiguracionLog.ACTIVO, "true");
		return configuracion;
	}

	@Test
	void trazaServidorYAplicacionDesdeSusMBeans() throws Exception {
		MBeanServer servidor = MBeanServerFactory.newMBeanServer();
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// The finally block restores the real standard output even when a step in between throws.
		System.setOut(new PrintStream(salida, true, "UTF-8"));
		try {
			registrar(servidor, new Q70MBeanTraza(), "SRV", Q70TrazaServidor.getSingleton(), activa());
			Q70Traza.getSingleton().trace("X", Q70TraceLevel.ERROR, "solo servidor");

			Q70TrazaAplicacion aplicacion = Q70TrazaAplicacion.getSingleton();
			ObjectName nombre = registrar(servidor, new Q70MBeanTraza(), "APP1", aplicacion, activa());
			assertSame(aplicacion, Q70Factoria.getTraza());
			assertEquals("APP1", servidor.getAttribute(nombre, "Aplicacion"));
			Q70Traza.getSingleton().trace("Y", Q70TraceLevel.ERROR, "ambas");

			servidor.unregisterMBean(nombre);
			// Once its MBean is unregistered, getSingleton returns a new instance instead of the
			// registered one.
			assertNotSame(aplicacion, Q70TrazaAplicacion.getSingleton());
		} finally {
			System.setOut(original);
		}
		String[] lineas = salida.toString("UTF-8").split("\\R");
		// Three lines: one for the server-only trace, then one each from server and application
		// for the second trace.
		assertEquals(3, lineas.length);
		// endsWith leaves unchecked whatever each line carries before the tag.
		assertTrue(lineas[0].endsWith("[SRV] ERROR X: solo servidor"), lineas[0]);
		assertTrue(lineas[1].endsWith("[SRV] ERROR Y: ambas"), lineas[1]);
		assertTrue(lineas[2].endsWith("[APP1] ERROR Y: ambas"), lineas[2]);
	}
}
