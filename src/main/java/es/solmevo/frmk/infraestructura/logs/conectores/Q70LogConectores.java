package es.solmevo.frmk.infraestructura.logs.conectores;

import es.solmevo.frmk.infraestructura.logs.base.Q70LogInterno;
import es.solmevo.frmk.infraestructura.logs.base.Q70Mensaje;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70Log;
import es.solmevo.frmk.infraestructura.logs.base.interfaces.Q70LogFlushable;

import java.util.HashMap;

/**
* Clase encargada de implementar un log para con las peticiones realizadas por conectores a otras plataformas
*/
public class Q70LogConectores implements Q70LogConectoresInterface,Q70LogFlushable
{
	private static Q70LogConectores logConectores;
	private Q70Log log;
	
	/**
	 * Allowed values for resultadoTransaccion. NA marks a local function with no transactional
	 * outcome.
	 */
	public static final String RESULTADO_COMMIT = "COMMIT";
	public static final String RESULTADO_ROLLBACK =	"ROLLBACK";
	public static final String RESULTADO_NA = "NA";

	private Q70LogConectores() {}

    public static synchronized Q70LogConectores getSingleton()
    {
            if(logConectores==null)
            {
                    logConectores = new Q70LogConectores();
            }
            return logConectores;
    }
    
	/**
	* Método que genera una entrada en el log.
	* 
	* @param codigoFuncion Cadena con el identificador de la función local recibida en llamada a conector.
	* @param tipoConector Cadena con el tipo de conector utilizado.
	* @param mensajeEnviado Cadena con el mensaje enviado a la plataforma remota.
	* @param codigoRespuesta Cadena con el código de respuesta de la plataforma remota (si parte de éste, se indica al inicio si es ok ó error).
	* @param resultadoTransaccion Cadena con el resultado de la función local (Q70LogConectores.RESULTADO_COMMIT ,Q70LogConectores.RESULTADO_ROLLBACK ó Q70LogConectores.RESULTADO_NA para no aplicable).    
	* @param datosRespuesta Cadena con los datos de la respuesta recibida de la plataforma remota (OPCIONAL).  
	*/
	public void log(String codigoFuncion, String tipoConector, String mensajeEnviado, String codigoRespuesta, String resultadoTransaccion, String datosRespuesta)
	{
		// With no specific log set, every entry goes to the server connector log, which decides
		// for itself whether to record it.
		if(log == null)
		{
			Q70LogConectoresServidor.getSingleton().log(codigoFuncion, tipoConector, mensajeEnviado, codigoRespuesta, resultadoTransaccion, datosRespuesta);
		}
		else
		{
		
			// Once a specific log is set, the entry goes to each enabled destination, so both may
			// record it.
			if(Q70LogConectoresServidor.getSingleton().isEnabled())
			{
				Q70LogConectoresServidor.getSingleton().log(codigoFuncion, tipoConector, mensajeEnviado, codigoRespuesta, resultadoTransaccion, datosRespuesta);
			}

			if(log.isEnabled())
			{
				HashMap mensaje = new Q70Mensaje();
		
				mensaje.put("COD_FUNCION", codigoFuncion);
				mensaje.put("TIPO_CONECTOR", tipoConector);
				mensaje.put("MENSAJE_ENVIADO", mensajeEnviado);
				mensaje.put("CODIGO_RESPUESTA", codigoRespuesta);
				mensaje.put("RESULTADO_TRANSACCION", resultadoTransaccion);
				// datosRespuesta is optional but is always put, possibly as null, so the message
				// keeps the same keys.
				mensaje.put("DATOS_RESPUESTA", datosRespuesta);			
		
				// If writing throws a NullPointerException, the message text goes to the internal
				// log instead.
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
	* @return boolean True si el log está activo, false si no está activo..
	*/
	public boolean isEnabled()
	{
		boolean isEnabled = false;
		
		if(log == null)
		{
			isEnabled = Q70LogConectoresServidor.getSingleton().isEnabled();
		}
		else
		{
			// Enabled when either destination would record the entry.
			isEnabled = log.isEnabled() || Q70LogConectoresServidor.getSingleton().isEnabled();
		}
		
		return isEnabled;
	}
	
	/**
	* Método que establece la implementación de log de mensajes errores conectores.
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
