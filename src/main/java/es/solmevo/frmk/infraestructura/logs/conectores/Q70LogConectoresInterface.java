package es.solmevo.frmk.infraestructura.logs.conectores;

/**
 * Log de las peticiones de los conectores a otras plataformas.
 */
public interface Q70LogConectoresInterface {

	void log(String codigoFuncion, String tipoConector, String mensajeEnviado, String codigoRespuesta, String resultadoTransaccion, String datosRespuesta);

	boolean isEnabled();
}
