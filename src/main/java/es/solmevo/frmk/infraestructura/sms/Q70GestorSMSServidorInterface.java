package es.solmevo.frmk.infraestructura.sms;

/**
 * Gestor de SMS configurable por su MBean.
 */
public interface Q70GestorSMSServidorInterface extends Q70GestorSMSInterface {

	void setUrlPasarelaSMS(String url);
}
