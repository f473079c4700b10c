package es.solmevo.frmk.infraestructura.sms;

/**
 * <p>Clase que encapsula la asignación y llamada al implementador delegado del Gestor SMS, transparente para el usuario.</p>
 * 
 *
 */
public class Q70GestorSMS {
	
	private Q70GestorSMSInterface 			gestorSMSDelegado;
	
	private static Q70GestorSMS instancia = null;
	
	private Q70GestorSMS(){
	}
	
	public void dispatch(Q70SMSPeticion smsPeticion) throws Exception{
		getComponenteDelegado().dispatch(smsPeticion);
	}
	
	public void setComponenteDelegado(Q70GestorSMSInterface gestorSMS){
		this.gestorSMSDelegado = gestorSMS;
	}
	
	public Q70GestorSMSInterface getComponenteDelegado(){
		// If no delegate was set through setComponenteDelegado, the server singleton is taken on
		// first use and kept from then on.
		if (null == gestorSMSDelegado){
			gestorSMSDelegado = Q70GestorSMSServidor.getSingleton();
		}
		return gestorSMSDelegado;
	}
	
	public static synchronized Q70GestorSMS getSingleton(){
		if ( instancia == null ){
			instancia = new Q70GestorSMS();
		}
		return instancia;
	}
}
