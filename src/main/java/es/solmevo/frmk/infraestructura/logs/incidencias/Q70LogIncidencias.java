package es.solmevo.frmk.infraestructura.logs.incidencias;

import es.solmevo.frmk.infraestructura.logs.base.Q70LogInterno;
import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogFlushable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
* Clase encargada de implentar el log para incidencias.
*/
public class Q70LogIncidencias implements Q70LogIncidenciasInterface,Q70LogFlushable
{
		private static Q70LogIncidencias logIncidencias;
		private Q70Log log;
		
		/**
		 * Defaults for callers that give no component or gravity. log(Throwable) uses both
		 * defaults; log(Throwable, String) uses only the gravity.
		 */
		protected static final String GRAVEDAD_DEFECTO = "ERROR";
		protected static final String COMPONENTE_DEFECTO = "GESTOR DE EXCEPCIONES";
			
		private Q70LogIncidencias() {} 
	
		/**
		 * Devuelve la instancia singleton de la clase.
		 * @return La instancia de la clase.
		 */
		public static synchronized Q70LogIncidencias getSingleton()
		{
				if(logIncidencias==null)
				{
						logIncidencias = new Q70LogIncidencias();
				}
				return logIncidencias;
		}
		
	  /**
	   * Trazar los detalles de una incidencia.
	   * 
	   * @param throwObject El objeto que produce la incidencia.
	   */
	  public void log(Throwable throwObject){
		
		// With no specific log set, the incident goes only to the server incident log.
		if(log == null)
		{
			Q70LogIncidenciasServidor.getSingleton().log(throwObject);
		}
		else
		{
				
			// With a specific log set, each enabled destination records the incident, so it may
			// appear twice.
			if(Q70LogIncidenciasServidor.getSingleton().isEnabled())
			{
				Q70LogIncidenciasServidor.getSingleton().log(throwObject);
			}

			if(log.isEnabled())
			{
				doLog(throwObject,COMPONENTE_DEFECTO, GRAVEDAD_DEFECTO);
			}
		}
	  }
		
	  /**
	   * Trazar los detalles de una incidencia e información del componente
	   * que la produce, con la gravedad por defecto.
	   * 
	   * @param throwObject El objeto que produce la incidencia.
	   * @param componente nombre del componente/servicio.	   
	   */
	  public void log(Throwable throwObject, String componente)
	  {
		
		if(log == null)
		{
			Q70LogIncidenciasServidor.getSingleton().log(throwObject, componente);
		}
		else
		{
				
			// Same routing as log(Throwable), passing the component on.
			if(Q70LogIncidenciasServidor.getSingleton().isEnabled())
			{
				Q70LogIncidenciasServidor.getSingleton().log(throwObject, componente);
			}

			if(log.isEnabled())
			{
				doLog(throwObject,componente, GRAVEDAD_DEFECTO );
			}
		}
		
	  }
		
	  /**
	   * Trazar los detalles de una incidencia, información del componente
	   * que la produce y gravedad.
	   * 
	   * @param throwObject El objeto que produce la incidencia.
	   * @param componente nombre del componente/servicio.
	   * @param gravedad String con la gravedad de la incidencia.
	   */
	  public void log(Throwable throwObject, String componente, String gravedad)
	  {
		
		
		if(log == null)
		{
			Q70LogIncidenciasServidor.getSingleton().log(throwObject, componente,gravedad);
		}
		else
		{
				
			// Same routing, passing the component and gravity unchanged.
			if(Q70LogIncidenciasServidor.getSingleton().isEnabled())
			{
				Q70LogIncidenciasServidor.getSingleton().log(throwObject, componente,gravedad);
			}

			if(log.isEnabled())
			{
				doLog(throwObject,componente, gravedad);
			}
		}
	  }

			
		private void doLog(Throwable throwObject, String componente, String gravedad)
		{
					HashMap mensaje = new Q70Mensaje();
					String excepcion = null;
					String pila = null;
		
		  // A null throwable is still logged. EXCEPCION and PILA are put as null so the message
		  // has the same keys either way.
		  if(throwObject != null)
		  {	
			// Vuelca la traza de la excepción
			StringWriter error = new StringWriter();
			throwObject.printStackTrace(new PrintWriter(error));
	                    
			// Obtiene el error completo
			pila = new StringBuffer().append("\n").append(error.toString()).toString();
			
			//Obtiene la excepción a mostrar a usuario final
			excepcion = throwObject.getMessage();
						
			mensaje.put("EXCEPCION", excepcion);							
			mensaje.put("PILA", pila);	   
		 }
		 else
		 {
			mensaje.put("EXCEPCION", null);	
			mensaje.put("PILA", null);
		 }
		 
		 mensaje.put("COMPONENTE", componente);					
		 mensaje.put("GRAVEDAD", gravedad);
		
			
					// If writing throws a NullPointerException, the message text goes to the
					// internal log instead.
					try
					{
						this.log.log(mensaje);
					}
					catch(NullPointerException npe)
					{
						Q70LogInterno.log(mensaje.toString());		
					}
		}
			 
		  /**
		   * Informa de si este tipo de log está activo.
		   * 
		   * @return boolean true si está activo, false en caso contrario.
		   */
		  public boolean isEnabled()
		  {
			boolean isEnabled = false;
			
			if(log == null)
			{
				isEnabled = Q70LogIncidenciasServidor.getSingleton().isEnabled();
			}
			else
			{
				// Enabled when either destination would record the incident.
				isEnabled = log.isEnabled() || Q70LogIncidenciasServidor.getSingleton().isEnabled();
			}
			
			return isEnabled;
		  }
		  
		  /**
		   * Método que establece la implementación de log de incidencias.
		   * 
		   * @param valor Instancia que implementa esta interfaz.
		   */
		  public void setLog(Q70Log valor)
		  {
			// Passing null sends all incidents back to the server log only.
			this.log = valor;
		  }

		/**
		 * Realiza un flush en los log específicos que implementen la interfaz Q70LogFlushable. 
		 */
		  public void flush()
		  {
			  if (this.log instanceof Q70LogFlushable) this.log.flush();
		  }
}
