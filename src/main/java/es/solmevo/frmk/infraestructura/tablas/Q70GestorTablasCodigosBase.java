/*
 * Reads rows from the tables named in a catalog over JDBC and keeps the results in memory, first
 * by logical table name and then by SQL text plus parameters. selectRecordsFromTable looks up the
 * table description, makes room by dropping least recently used tables while the subclass reports
 * the maximum as reached, builds the SELECT, and queries the database only when that exact query
 * has no stored result. setCatalog and reload drop stored results, and the methods that touch the
 * stored results are synchronized on the instance.
 */
package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Base de los gestores de tablas de código. Los resultados de cada tabla se guardan en memoria;
 * antes de entrar una tabla nueva, mientras se sobrepase el máximo, sale la usada hace más tiempo.
 */
public abstract class Q70GestorTablasCodigosBase extends Q70Administrable implements Q70GestorTablasCodigosServidorInterface {

	/**
	 * Starts empty, so every table lookup fails until setCatalog is called.
	 */
	private Q70Catalogo catalogo = new Q70Catalogo();

	/** Por nombre lógico, los resultados de cada consulta; en orden de uso. */
	private LinkedHashMap tablasEnMemoria = new LinkedHashMap(16, 0.75f, true);

	/**
	 * Con el catálogo nuevo, lo leído con el anterior sale de memoria.
	 */
	public synchronized void setCatalog(Q70Catalogo catalogo) throws Q70GestorTablasException {
		this.catalogo = catalogo;
		// Results are stored by logical name, and under the new catalog that name may point to
		// another table or database, so old results must not be served.
		tablasEnMemoria.clear();
	}

	public Q70Catalogo getCatalog() {
		return catalogo;
	}

	public boolean tableExist(String nombreCatalogo) {
		return catalogo.getTablas().containsKey(nombreCatalogo);
	}

	public Map getInfoTable(String nombreCatalogo) {
		return (Map) catalogo.getTablas().get(nombreCatalogo);
	}

	protected void doRemoveTablaCatalogo(Q70Catalogo catalogo, String nombreCatalogo) {
		catalogo.getTablas().remove(nombreCatalogo);
	}

	protected int getNumTablasCargadasEnMemoria() {
		return tablasEnMemoria.size();
	}

	/**
	 * Called before a new table is added, so true means the new table does not fit yet.
	 */
	protected abstract boolean isSobrepasadoMaximoTablasEnMem();

	public synchronized ArrayList selectRecordsFromTable(String nombreCatalogo, String conjuntoCampos, String condicion, Vector parametros)
			throws Q70GestorTablasException, Exception {
		Map tabla = getInfoTable(nombreCatalogo);
		if (tabla == null) {
			throw new Q70GestorTablasException(getClass().getName(), "selectRecordsFromTable",
					"La tabla '" + nombreCatalogo + "' no existe en el catálogo", null);
		}
		// The map is access-ordered, so this get also moves a loaded table to the end, and the
		// iterator below starts at the least recently used one.
		Map consultas = (Map) tablasEnMemoria.get(nombreCatalogo);
		if (consultas == null) {
			Iterator usadas = tablasEnMemoria.keySet().iterator();
			// Example with a maximum of 2, tables A and B loaded and C requested: 2 >= 2 removes
			// A, 1 >= 2 stops, then C is added. With a maximum of 0 every table is removed and C
			// is still added.
			while (isSobrepasadoMaximoTablasEnMem() && usadas.hasNext()) {
				usadas.next();
				usadas.remove();
			}
			consultas = new HashMap();
			tablasEnMemoria.put(nombreCatalogo, consultas);
		}
		String sql = "SELECT " + conjuntoCampos + " FROM " + tabla.get(Q70Catalogo.TABLA)
				+ (condicion == null ? "" : " WHERE " + condicion);
		// Lists compare by content, so the same SQL with equal parameter values hits the stored
		// result. The parameters are copied so later changes to the caller's Vector do not change
		// the stored key.
		List clave = List.of(sql, parametros == null ? List.of() : new ArrayList(parametros));
		ArrayList registros = (ArrayList) consultas.get(clave);
		if (registros == null) {
			// If the query throws, nothing is stored for this key, but the table's empty entry
			// added above stays loaded.
			registros = doSelect(tabla, sql, parametros);
			consultas.put(clave, registros);
		}
		return registros;
	}

	private ArrayList doSelect(Map tabla, String sql, Vector parametros) throws Exception {
		ArrayList registros = new ArrayList();
		// Each query opens its own connection with the catalog's URL, user and password, and
		// try-with-resources closes the statement and the connection.
		try (Connection conexion = DriverManager.getConnection((String) tabla.get(Q70Catalogo.URL),
				(String) tabla.get(Q70Catalogo.USUARIO), (String) tabla.get(Q70Catalogo.PASSWORD));
				PreparedStatement sentencia = conexion.prepareStatement(sql)) {
			// JDBC parameter indexes start at 1, so the first Vector element binds the first ? in
			// the condition.
			for (int i = 0; parametros != null && i < parametros.size(); i++) {
				sentencia.setObject(i + 1, parametros.get(i));
			}
			try (ResultSet resultado = sentencia.executeQuery()) {
				ResultSetMetaData columnas = resultado.getMetaData();
				while (resultado.next()) {
					Map registro = new HashMap();
					for (int i = 1; i <= columnas.getColumnCount(); i++) {
						// Keys are column labels, so an alias in conjuntoCampos becomes the map
						// key.
						registro.put(columnas.getColumnLabel(i), resultado.getObject(i));
					}
					registros.add(registro);
				}
			}
		}
		return registros;
	}

	public synchronized List getLoadedTables() {
		// A copy, ordered from least to most recently used.
		return new ArrayList(tablasEnMemoria.keySet());
	}

	public synchronized void reload(String nombreCatalogo) {
		// Only the stored results go; the table stays in the catalog and the next select queries
		// the database again.
		tablasEnMemoria.remove(nombreCatalogo);
	}
}
