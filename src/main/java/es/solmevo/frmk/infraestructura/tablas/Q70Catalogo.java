package es.solmevo.frmk.infraestructura.tablas;

import java.util.HashMap;
import java.util.Map;

/**
 * Catálogo de tablas de código: por nombre lógico, la descripción de cada tabla (tabla física,
 * URL JDBC, usuario y contraseña), y el máximo de tablas que se guardan en memoria.
 */
public class Q70Catalogo {

	public static final String TABLA = "TABLA";
	public static final String URL = "URL";
	public static final String USUARIO = "USUARIO";
	public static final String PASSWORD = "PASSWORD";

	private Map tablas = new HashMap();
	private int maximoTablasEnMemoria = Integer.MAX_VALUE;

	public void addTabla(String nombreLogico, String tabla, String url, String usuario, String password) {
		Map descripcion = new HashMap();
		descripcion.put(TABLA, tabla);
		descripcion.put(URL, url);
		descripcion.put(USUARIO, usuario);
		descripcion.put(PASSWORD, password);
		tablas.put(nombreLogico, descripcion);
	}

	/**
	 * @return Descripción de cada tabla por nombre lógico.
	 */
	public Map getTablas() {
		return tablas;
	}

	public int getMaximoTablasEnMemoria() {
		return maximoTablasEnMemoria;
	}

	public void setMaximoTablasEnMemoria(int maximo) {
		this.maximoTablasEnMemoria = maximo;
	}
}
