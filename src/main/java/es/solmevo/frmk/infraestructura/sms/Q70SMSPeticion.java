package es.solmevo.frmk.infraestructura.sms;

/**
 * SMS a enviar: número de teléfono y texto.
 */
public class Q70SMSPeticion {

	private String telefono;
	private String texto;

	public Q70SMSPeticion(String telefono, String texto) {
		this.telefono = telefono;
		this.texto = texto;
	}

	public String getTelefono() {
		return telefono;
	}

	public String getTexto() {
		return texto;
	}
}
