package es.solmevo.frmk.infraestructura.traza;

import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLog;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

/**
 * Traza estándar: una línea por salida por pantalla con la hora, el código de aplicación, el
 * nivel, el sujeto y el mensaje. Inactiva hasta que se configura.
 */
public abstract class Q70TrazaBase extends Q70Administrable implements Q70TrazaServidorInterface {

	private Q70ConfiguracionLog configuracion;

	public void setConfiguracionLog(Q70ConfiguracionLog configuracion) {
		this.configuracion = configuracion;
	}

	public boolean isTraceActive() {
		return configuracion != null && configuracion.isActivo();
	}

	public void trace(String sujeto, Q70TraceLevel level, String mensaje) {
		System.out.println(configuracion.formatear(level + " " + sujeto + ": " + mensaje));
	}
}
