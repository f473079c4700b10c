/*
 * Checks that each of the six component MBeans refuses a configuration of the wrong type (an
 * Integer) when it is registered. The MBean server wraps the failure in an
 * MBeanRegistrationException whose cause must be a Q70FrameworkException. The failed registration
 * must not leave the component's lock held.
 */
package es.solmevo.frmk.control.arranque;

import static es.solmevo.frmk.Q70Pruebas.registrar;
import static org.junit.jupiter.api.Assertions.*;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.logs.base.Q70GestorLogsServidor;
import es.solmevo.frmk.infraestructura.logs.base.Q70MBeanGestorLogs;
import es.solmevo.frmk.infraestructura.mail.Q70GestorMailServidor;
import es.solmevo.frmk.infraestructura.mail.Q70MBeanGestorMail;
import es.solmevo.frmk.infraestructura.poolCache.Q70GestorCacheServidor;
import es.solmevo.frmk.infraestructura.poolCache.Q70MBeanGestorCache;
import es.solmevo.frmk.infraestructura.sms.Q70GestorSMSServidor;
import es.solmevo.frmk.infraestructura.sms.Q70MBeanGestorSMS;
import es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigosServidor;
import es.solmevo.frmk.infraestructura.tablas.Q70MBeanGestorTablasCodigos;
import es.solmevo.frmk.infraestructura.traza.Q70MBeanTraza;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaServidor;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;

import org.junit.jupiter.api.Test;

class Q70MBeanBaseTest {

	/**
	 * Cada MBean rechaza una configuración de otro tipo, y el registro falla sin dejar el
	 * componente bloqueado.
	 */
	@Test
	void configuracionDeOtroTipoFallaElRegistro() {
		// A private MBean server, so these registrations cannot clash with other tests or the
		// platform server.
		MBeanServer servidor = MBeanServerFactory.newMBeanServer();
		// Each row pairs a bean with the server component it would configure.
		Object[][] casos = {
				{ new Q70MBeanTraza(), Q70TrazaServidor.getSingleton() },
				{ new Q70MBeanGestorLogs(), Q70GestorLogsServidor.getSingleton() },
				{ new Q70MBeanGestorMail(), Q70GestorMailServidor.getSingleton() },
				{ new Q70MBeanGestorSMS(), Q70GestorSMSServidor.getSingleton() },
				{ new Q70MBeanGestorCache(), Q70GestorCacheServidor.getSingleton() },
				{ new Q70MBeanGestorTablasCodigos(), Q70GestorTablasCodigosServidor.getSingleton() } };
		for (Object[] caso : casos) {
			Q70Administrable componente = (Q70Administrable) caso[1];
			MBeanRegistrationException error = assertThrows(MBeanRegistrationException.class,
					() -> registrar(servidor, (Q70MBeanBase) caso[0], "APP1", componente, Integer.valueOf(1)));
			// The message is the bean's class name, so a failure shows which bean broke the rule.
			assertInstanceOf(Q70FrameworkException.class, error.getCause(), caso[0].getClass().getName());
			// isLocked checks holders on every thread, not only this one, so a lock taken during
			// registration and not released after the failure is caught here.
			assertFalse(componente.getLock().isLocked());
		}
	}
}
