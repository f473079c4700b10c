package es.solmevo.frmk.infraestructura.traza;

	/**
 * <br>
 * Clase encargada de obtener los distintos trazas en función de la 
 * traza de exception. Su ámbito de trabajo es programación.<br><br>
 */
public class Q70Traza implements Q70TrazaInterface {
	
	private static Q70Traza 				 tracer;
	/**
	 * Starts on the server tracer; setComponenteAplicacion can replace it.
	 */
	private Q70TrazaServidorInterface componenteAplicacion = Q70TrazaServidor.getSingleton();
	
/**
 *  Método singleton status para obtener la instancia de la clase.<br>
 *  
 * @return Una instancia de la clase.
 */
	
	public static Q70Traza getSingleton(){
		// Cheap unsynchronized check first; creation happens under the class lock.
		if (tracer == null){
			doNewTraza();
		}
		return tracer;
	}
	
/**
 * Crea una nueva tracer. Controla la sincronia de las hebras.
 */	
	private static synchronized void doNewTraza(){
		// Checked again under the lock, since another thread may have created the instance in
		// between.
		if (tracer == null){
			tracer = new Q70Traza(); 
		}
	}
	
	protected void setComponenteAplicacion(Q70TrazaServidorInterface traza){
		componenteAplicacion = traza;
	}
	
	protected Q70TrazaServidorInterface getComponenteAplicacion(){
		return componenteAplicacion;
	}

	public boolean isTraceActive(){
		return componenteAplicacion.isTraceActive();
	}
	

	public void trace(String sujeto, Q70TraceLevel level, String mensaje){
		componenteAplicacion.trace(sujeto, level, mensaje);
		
	}

}
