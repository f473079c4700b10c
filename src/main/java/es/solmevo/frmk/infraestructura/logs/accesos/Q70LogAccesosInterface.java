package es.solmevo.frmk.infraestructura.logs.accesos;

/**
 * Log de accesos a los orígenes de datos.
 */
public interface Q70LogAccesosInterface {

	void log(String codigoFuncion, String dataSource, String tablaAccedida, String sql, String tipoAcceso, String codigoRespuesta);

	boolean isEnabled();
}
