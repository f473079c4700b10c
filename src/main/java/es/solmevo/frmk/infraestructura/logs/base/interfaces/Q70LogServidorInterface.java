package es.solmevo.frmk.infraestructura.logs.base.interfaces;

import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLogs;

/**
 * Gestor de logs configurable por su MBean.
 */
public interface Q70LogServidorInterface {

	void setConfiguracionLogs(Q70ConfiguracionLogs configuracion);
}
