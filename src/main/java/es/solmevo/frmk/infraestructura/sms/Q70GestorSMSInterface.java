/*
 * Contract for sending one SMS request; failures surface as exceptions.
 */
package es.solmevo.frmk.infraestructura.sms;

/**
 * Gestor de SMS.
 */
public interface Q70GestorSMSInterface {

	void dispatch(Q70SMSPeticion smsPeticion) throws Exception;
}
