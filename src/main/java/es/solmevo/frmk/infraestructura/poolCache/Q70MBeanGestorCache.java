/*
 * Management bean for the cache component. Configuration, expected as a
 * Q70BeanConfiguracionCaches, is pushed into the component. The component is registered with
 * Q70Factoria, and an application component is installed in the Q70GestorCache singleton. The bean
 * is named with type cache. Its three management operations cast the component to
 * Q70GestorCacheServidorInterface and delegate: getCacheSize, freeCache (which calls freeCached)
 * and getCacheIds.
 */
package es.solmevo.frmk.infraestructura.poolCache;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class Q70MBeanGestorCache extends Q70MBeanBase implements Q70MBeanGestorCacheMBean {

	/**
	 * A configuration of the wrong type throws ClassCastException; it is traced at ERROR when
	 * tracing is active and rethrown as Q70FrameworkException.
	 */
	protected void doConfiguracionComponente(Object configuracion) throws Q70FrameworkException {
		try {
			((Q70GestorCacheServidorInterface)this.getClaseComponente()).setConfiguracion((Q70BeanConfiguracionCaches)configuracion);
			
		} catch (Exception e) {
			Q70TrazaInterface traza=Q70Factoria.getTraza();
			if(traza.isTraceActive()){
				traza.trace("CACHE", Q70TraceLevel.ERROR, "Se ha producido un error en el método doConfiguracionComponente de la clase Q70MBeanGestorCache");
			}
			throw new Q70FrameworkException("CACHE", this.getClass().toString(), "doConfiguracionComponente", "Se ha producido un error en el método doConfiguracionComponente.",e);
		}
	}

	protected void anadirComponenteFactoria() {
		Q70Factoria.setGestorCache(this.getClaseComponente());
	}

	protected void setComponenteAplicacion(Q70Administrable administrable) {
		// The administrable must implement Q70GestorCacheServidorInterface or the cast fails.
		Q70GestorCache.getSingleton().setComponenteAplicacion((Q70GestorCacheServidorInterface)administrable);
	}
	
	private String getTipoComponente(){
		return "cache";
	}

	@SuppressWarnings("unchecked")
	public ObjectName getNombreMBean() throws MalformedObjectNameException {
		Hashtable<String,String> tabla = doMapaAtributos(getTipoComponente(),getClass().getName(), getAplicacion());

		return new ObjectName(this.getDominioMBean(), tabla);
	}

	public int getCacheSize(String cache) {
		return  ((Q70GestorCacheServidorInterface)this.getClaseComponente()).getCacheSize(cache);
	}

	public void freeCache(String cache) {
		((Q70GestorCacheServidorInterface)this.getClaseComponente()).freeCached(cache);
	}

	@SuppressWarnings("unchecked")
	public List getCacheIds() {
		List idsCache = null;
		Map caches = ((Q70GestorCacheServidorInterface)this.getClaseComponente()).getCaches();		
		// A null map yields the shared immutable empty list. Otherwise the ArrayList copies the
		// keys, so later changes to the caches do not alter the returned list. For caches a and b,
		// the result is [a, b] in the map's key order.
		if (caches == null) {
			idsCache = Collections.EMPTY_LIST;
		} else {
			idsCache = new ArrayList(caches.keySet());
		}
		
		return idsCache;
	}
}
