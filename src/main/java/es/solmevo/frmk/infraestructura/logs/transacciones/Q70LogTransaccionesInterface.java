/*
 * Contract for logging one business-function call with its method, data, response code, result and
 * response data.
 */
package es.solmevo.frmk.infraestructura.logs.transacciones;

/**
 * Log de transacciones.
 */
public interface Q70LogTransaccionesInterface {

	void log(String codFuncionNegocio, String metodoFuncionNegocio, String datosFuncionNegocio,
			String codRespuesta, String resultadoTransaccion, String datosRespuesta);

	boolean isEnabled();
}
