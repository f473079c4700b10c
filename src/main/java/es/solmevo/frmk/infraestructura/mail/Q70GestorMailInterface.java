/*
 * Contract for sending one mail envelope; failures surface as exceptions.
 */
package es.solmevo.frmk.infraestructura.mail;

/**
 * Gestor de correo.
 */
public interface Q70GestorMailInterface {

	void dispatch(Q70MailEnvelope envelope) throws Exception;
}
