/*
 * Adds to the trace interface the setter that gives the trace its log configuration.
 */
package es.solmevo.frmk.infraestructura.traza;

import es.solmevo.frmk.infraestructura.logs.base.Q70ConfiguracionLog;

/**
 * Traza configurable por su MBean.
 */
public interface Q70TrazaServidorInterface extends Q70TrazaInterface {

	void setConfiguracionLog(Q70ConfiguracionLog configuracion);
}
