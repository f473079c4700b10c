package es.solmevo.frmk.infraestructura.tablas;

import java.util.ArrayList;
import java.util.Vector;

/***
 * 
 *  Clase que enmascara la asignación al implementador en el Servidor del Gestor de Tablas de Código.
 *  
 *
 */
public class Q70GestorTablasCodigos implements Q70GestorTablasCodigosInterface {
	
	/***
	 * Instancia singleton de Q70GestorTablasCodigos
	 */
	private static Q70GestorTablasCodigos instancia = null;
	
	/***
	 * Instancia del gestor de tablas de código específico de Servidor
	 */
	private Q70GestorTablasCodigosInterface componenteAplicacion = null;
	
	/***
	 * Constructor privado para Singleton
	 */
	private Q70GestorTablasCodigos(){}

	/***
	 * 
	 * Método para obtener la instancia singleton de Q70GestorTablasCodigos
	 * @return Instancia singleton de Q70GestorTablasCodigos
	 */
	public static synchronized Q70GestorTablasCodigos getSingleton() {
		if ( instancia == null ){
			instancia = new Q70GestorTablasCodigos();
		}
		return instancia;
	}

	/***
	 * {@inheritDoc}
	 */
	public ArrayList selectRecordsFromTable(String nombreCatalogo,
			String conjuntoCampos, String condicion, Vector parametros)
			throws Q70GestorTablasException, Exception {
		// There is no default component, so setComponenteAplicacion must run first; otherwise this
		// throws NullPointerException.
		return getComponenteAplicacion().selectRecordsFromTable(nombreCatalogo, conjuntoCampos, condicion, parametros);
	}
	

	/**
	 * Protected, so only code in this package, such as the management bean, can plug in the server
	 * implementation.
	 */
	protected void setComponenteAplicacion(Q70GestorTablasCodigosServidorInterface gestorTablasCodigosServidor){
		this.componenteAplicacion = gestorTablasCodigosServidor;
	}

	public Q70GestorTablasCodigosInterface getComponenteAplicacion() {
		return componenteAplicacion;
	}

	
}
