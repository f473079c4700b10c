/*
 * Application-side code table manager that layers its own catalog over the server manager's
 * catalog, with server tables taking precedence. A table name the server knows is served by
 * Q70GestorTablasCodigosServidor, and any other name by the inherited base logic. Tables in an
 * incoming application catalog whose names clash with server tables are dropped before the catalog
 * is stored. One lazily created instance is shared and given a lock named "tablasDeCodigos";
 * doDestruir clears it, so the next getSingleton builds a fresh one.
 */
package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidenciasInterface;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70Traza;
import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;

/***
 * 
 *  Implementación en el Cliente del Gestor de Tablas de Código.
 *
 */
public class Q70GestorTablasCodigosAplicacion extends Q70GestorTablasCodigosBase{

	/***
	 * Instancia singleton de Q70GestorTablasCodigos cliente
	 */
	private static Q70GestorTablasCodigosAplicacion instancia = null;
	
	/***
	 * Instancia singleton de la clase Q70Traza
	 */
	private static Q70Traza traza = Q70Traza.getSingleton();
	
	/**
	 * Taken from the factory when the instance is built, so a log set in Q70Factoria later is not
	 * seen by this instance.
	 */
	private Q70LogIncidenciasInterface logInc = Q70Factoria.getLogIncidencias();
	
	/***
	 * Constructor privado
	 */
	private Q70GestorTablasCodigosAplicacion(){
		super();
		// The lock is installed through the inherited setter before getSingleton hands out the
		// instance.
		setLock(new Q70Lock("tablasDeCodigos"));
	}
	
	/***
	 * Método para obtener la instancia singleton de Q70GestorTablasCodigos en Cliente
	 * @return Instancia Singleton de Q70GestorTablasCodigos cliente
	 */
	public static synchronized Q70GestorTablasCodigosAplicacion getSingleton() {
		// The method is synchronized, so concurrent first calls still create a single instance.
		if ( instancia == null ){
			instancia = new Q70GestorTablasCodigosAplicacion();
		}
		return instancia;
	}
	
	/***
	 * {@inheritDoc} 
	 */
    protected void doDestruir() {
        // Only the static reference is cleared; callers still holding the old instance keep using
        // it.
        instancia = null;
    }

    /***
     * 
     * {@inheritDoc}
     * 
     */
    public void setCatalog(Q70Catalogo catalogo) throws Q70GestorTablasException{
    	try {
	    	// Names present in both the incoming catalog and the server catalog. For example,
	    	// application tables {A, B} against server tables {B, C} give {B}, so only B is
	    	// reported and removed.
	    	Collection coleccion = CollectionUtils.intersection(catalogo.getTablas().keySet(), Q70GestorTablasCodigosServidor.getSingleton().getCatalog().getTablas().keySet());
	    	
	    	// The keys are treated as Strings. Each clash is traced, logged as an incident and
	    	// removed from the incoming catalog, so super.setCatalog receives only names the
	    	// server does not have.
	    	for(String nombreTabla : ((Collection<String>)coleccion)){
	    		if (traza.isTraceActive()){
	    			traza.trace("TBLCOD", Q70TraceLevel.ERROR,
					"Se esta intentando añadir una tabla al catalogo con el nombre logico '" + nombreTabla + "', el cual ya existe en el catalogo de servidor"); 
	    		}
	    		if (logInc.isEnabled()){
	    			String mensaje = "Se esta intentando añadir una tabla al catalogo con el nombre logico '" + nombreTabla + "', el cual ya existe en el catalogo de servidor";
	    			logInc.log(new Q70GestorTablasException(this.getClass().getName(),"setCatalog", mensaje, null));
	    		}
	    		doRemoveTablaCatalogo(catalogo, nombreTabla);
	    	}
	    	
			super.setCatalog(catalogo);
		} catch (Exception e) {
			// Any failure, including one from the server singleton or from super.setCatalog, is
			// traced and rethrown wrapped in Q70GestorTablasException.
			if (traza.isTraceActive()){
				traza.trace("TBLCOD", Q70TraceLevel.ERROR,
				"Se esta producido un error en el método setCatalog de la clase Q70GestorTablasCodigosAplicacion"); 
			}
			throw new Q70GestorTablasException(this.getClass().toString(), "setCatalog",
				"Se ha producido un error en el método setCatalog", e);
		}
	}
    
	/***
	 * {@inheritDoc}
	 */
	public ArrayList selectRecordsFromTable(String pNombreTabla, String pCampos,
			String pSelect, Vector pParametros) throws Q70GestorTablasException, Exception{
		// The server is asked first, so a name known to the server is always read there.
		if (Q70GestorTablasCodigosServidor.getSingleton().tableExist(pNombreTabla))
			return Q70GestorTablasCodigosServidor.getSingleton().selectRecordsFromTable(pNombreTabla, pCampos, pSelect, pParametros);
		else
			return super.selectRecordsFromTable(pNombreTabla, pCampos, pSelect, pParametros);
	}
	
	/***
	 * {@inheritDoc}  
	 */
	public boolean tableExist(String nombreCatalogo) {
		// The local catalog is checked first with a fallback to the server, so the result is true
		// when either side has the table.
		if (super.tableExist(nombreCatalogo))	
			return true;
		else
			return Q70GestorTablasCodigosServidor.getSingleton().tableExist(nombreCatalogo);
	}
	
	/***
	 * {@inheritDoc}
	 */
	public Map getInfoTable(String nombreCatalogo) {
		// Same server-first precedence as selectRecordsFromTable.
		if (Q70GestorTablasCodigosServidor.getSingleton().tableExist(nombreCatalogo))
			return Q70GestorTablasCodigosServidor.getSingleton().getInfoTable(nombreCatalogo);
		else
			return super.getInfoTable(nombreCatalogo);
	}

	
	/**
	 * The tables loaded on this side are measured against the server's limit, so the application
	 * has no separate maximum of its own.
	 */
	protected boolean isSobrepasadoMaximoTablasEnMem() {
		// Reached or passed: with a server maximum of 10, 10 or more loaded tables give true.
		return Q70GestorTablasCodigosServidor.getSingleton().getMaximoNumeroTablasEnMemoria()<=getNumTablasCargadasEnMemoria();
	}
	
}
