package es.solmevo.frmk.infraestructura.logs.accesos;

import es.solmevo.frmk.infraestructura.logs.base.Q70LogInterno;
import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogFlushable;

import java.util.HashMap;

/**
 * Log de acceso a los diferentes orígenes de datos de la aplicación. 
 */
public class Q70LogAccesos implements Q70LogAccesosInterface,Q70LogFlushable
{
	private static Q70LogAccesos logAccesos;
	private Q70Log log;

	private Q70LogAccesos(){ }

	public static synchronized Q70LogAccesos getSingleton()
	{
			if(logAccesos==null)
			{
					logAccesos = new Q70LogAccesos();
			}
			return logAccesos;
	}
	
	/**
	* Método que genera una entrada en el log.
	* 
	* @param codigoFuncion Cadena con el identificador de la función.
	* @param dataSource Cadena con el nombre del datasource que se accede.
	* @param tablaAccedida Cadena con el nombre de la tabla que se accede.
	* @param sql Cadena con la sentencia SQL a ejecutar.
	* @param tipoAcceso Cadena con el tipo de acceso realizado (lectura o escritura).
	* @param codigoRespuesta Cadena con el código de respuesta.
	*/
	public void log(String codigoFuncion, String dataSource, String tablaAccedida, String sql, String tipoAcceso, String codigoRespuesta) 
	{		
		// With no specific log set, every entry goes to the server access log, which decides for
		// itself whether to record it.
		if(log == null)
		{
			Q70LogAccesosServidor.getSingleton().log(codigoFuncion, dataSource, tablaAccedida, sql, tipoAcceso, codigoRespuesta);
		}
		else
		{
			// Once a specific log is set, the entry goes to each destination that is enabled, so
			// both may record the same access.
			if(Q70LogAccesosServidor.getSingleton().isEnabled())
			{
				Q70LogAccesosServidor.getSingleton().log(codigoFuncion, dataSource, tablaAccedida, sql, tipoAcceso, codigoRespuesta);
			}

			if(log.isEnabled())
			{
				HashMap mensaje = new Q70Mensaje();
				
				mensaje.put("COD_FUNCION", codigoFuncion);
				mensaje.put("DATASOURCE", dataSource);
				mensaje.put("SQL", sql);
				mensaje.put("TABLA_ACCEDIDA", tablaAccedida);
				mensaje.put("TIPO_ACCESO", tipoAcceso);
				mensaje.put("COD_RESPUESTA", codigoRespuesta);	
				
				// If writing throws a NullPointerException, the message text goes to the internal
				// log instead, so the entry is not lost.
				try
				{
					log.log(mensaje);
				} 
				catch(NullPointerException e)
				{
					Q70LogInterno.log(mensaje.toString());	
				}
			}
		}
	}
	
	/**
	* Método que indica si el log está activado para este tipo de mensaje.
	* 
	* @return boolean True si el log está activo, false si no está activo.
	*/
	public boolean isEnabled()
	{
		boolean isEnabled = false;
		
		if(log == null)
		{
			isEnabled = Q70LogAccesosServidor.getSingleton().isEnabled();
		}
		else
		{
			// Enabled when either destination would record the entry.
			isEnabled = log.isEnabled() || Q70LogAccesosServidor.getSingleton().isEnabled();
		}
		
		return isEnabled;
	}	
	
	/**
	* Método que establece la implementación de log de accesos
	* 
	* @param valor Instancia que implementa esta interfaz.
	*/
	public void setLog(Q70Log valor)
	{
		// Passing null sends all entries back to the server log only.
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
