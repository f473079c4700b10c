package es.solmevo.frmk.infraestructura.logs.base;

import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogServidorInterface;

/**
 * Componente del framework encargado de mantener una colecci&oacute;n de
 * objetos correspondientes a las de implementaciones de mensajes. Tambi&eacute;n
 * ofrece los accesos a &eacute;stos.
 * 
 */
public class Q70GestorLogs {

	
	private static Q70GestorLogs instancia = null;
	
	private Q70LogServidorInterface componenteAplicacion;
	
	/**
	 * Constructor que inicializa la clase.
	 */
	public Q70GestorLogs() {
		// Starts with the server log manager as the application component until
		// setComponenteAplicacion replaces it.
		componenteAplicacion = Q70GestorLogsServidor.getSingleton();
	}

	/**
	 * M&eacute;todo que controla el acceso al objeto que define el gestor.
	 * 
	 * @return Q70GestorLogs M&eacute;todo que devuelve el gestor.
	 */
	public static Q70GestorLogs getSingleton() {
		// This check takes no lock. Creation goes through doNew, which checks again under the
		// class lock, so only one instance is built.
		if (instancia == null) {
			doNew();
		}
		return instancia;
	}	

	/**
	 * M&eacute;todo auxiliar para la creaci&oacute;n del objeto Singleton.
	 */
	private static synchronized void doNew()
	{
		if(instancia==null)
		{						
			instancia = new Q70GestorLogs();
		}
	}
	
	/**
	 * Establece el logs para utilización del cliente final.
	 * 
	 * @param value Administrable para utilización del cliente final.
	 */
	protected void setComponenteAplicacion(Q70LogServidorInterface value)
	{
		this.componenteAplicacion = value;	
	}
	
	/**
	 * Obtiene el logs para uso del cliente final.
	 * 
	 * @return Q70LogServidorInterface Log para uso del cliente final.
	 */
	public Q70LogServidorInterface getComponenteAplicacion()
	{
		return this.componenteAplicacion;
	}		
}
