package es.solmevo.frmk.infraestructura.tablas;

import java.util.List;

/**
 * Gestor de tablas de código configurable y administrable por su MBean.
 */
public interface Q70GestorTablasCodigosServidorInterface extends Q70GestorTablasCodigosInterface {

	void setCatalog(Q70Catalogo catalogo) throws Q70GestorTablasException;

	/**
	 * @return Nombres lógicos de las tablas guardadas en memoria.
	 */
	List getLoadedTables();

	/**
	 * Quita la tabla de memoria: la próxima lectura vuelve a la base de datos.
	 */
	void reload(String nombreCatalogo);
}
