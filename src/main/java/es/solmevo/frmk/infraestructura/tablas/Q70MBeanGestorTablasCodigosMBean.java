/*
 * Management interface for listing loaded code tables and reloading one table.
 */
package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.control.arranque.Q70MBeanInterface;

import java.util.List;

public interface Q70MBeanGestorTablasCodigosMBean extends Q70MBeanInterface{

	List getLoadedTables();
	void reloadTable(String pCatalogo);
}
