package es.solmevo.frmk.infraestructura.tablas;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Gestor de tablas de código.
 */
public interface Q70GestorTablasCodigosInterface {

	/**
	 * Lee registros de una tabla del catálogo.
	 * 
	 * @param nombreCatalogo Nombre lógico de la tabla.
	 * @param conjuntoCampos Campos a leer.
	 * @param condicion Condición, con ? en lugar de los valores, o null.
	 * @param parametros Valores de la condición, en orden, o null.
	 * @return Un Map por registro, de nombre de campo a valor.
	 */
	ArrayList selectRecordsFromTable(String nombreCatalogo, String conjuntoCampos, String condicion, Vector parametros)
			throws Q70GestorTablasException, Exception;
}
