package es.solmevo.frmk.infraestructura.traza;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

public class Q70TrazaAplicacion extends Q70TrazaBase{
	
	private static Q70TrazaAplicacion	instancia = null;
	
	private Q70TrazaAplicacion(){
		super();
		setLock(new Q70Lock("trazas"));
	}
	
	public static synchronized Q70TrazaAplicacion getSingleton() {
        if (instancia == null) {
            instancia = new Q70TrazaAplicacion();
        }
        return instancia;
    }
	
	protected void doDestruir() {
		instancia = null;
	}
	
	/**
	 * Determina si se va a realizar la traza, en la aplicación o en el servidor.
	 * @return boolean Si la traza se realiza.
	 */
	public boolean isTraceActive() {
		// Active when either application or server tracing is on.
		return  super.isTraceActive() || Q70TrazaServidor.getSingleton().isTraceActive(); 
	}
	
	public void trace(String sujeto, Q70TraceLevel level, String mensaje) {
		// A message can go to both outputs, server first, each gated by its own active flag.
		if (Q70TrazaServidor.getSingleton().isTraceActive()){
			Q70TrazaServidor.getSingleton().trace(sujeto, level, mensaje);
		}
		
		if (super.isTraceActive()) {
			super.trace(sujeto, level, mensaje);
		}
	}

}
