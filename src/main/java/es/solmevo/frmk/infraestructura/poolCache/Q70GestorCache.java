/*
 * Shared cache front whose addElement and getElement forward unchanged to the application
 * component. That component is installed through setComponenteAplicacion, which
 * Q70MBeanGestorCache calls. setComponenteAplicacion must run before any element call, since both
 * dereference the field directly.
 */
package es.solmevo.frmk.infraestructura.poolCache;

public class Q70GestorCache implements Q70GestorCacheInterface {
	private static Q70GestorCache instancia = null;
	private Q70GestorCacheInterface gestorCacheAplicacion = null;

	public static synchronized Q70GestorCache getSingleton() {
		if (instancia == null) {
			instancia = new Q70GestorCache();
		}

		return instancia;
	}

	private Q70GestorCache() {
	}

	protected void setComponenteAplicacion(Q70GestorCacheInterface gestorCacheAplicacion) {
		this.gestorCacheAplicacion = gestorCacheAplicacion;
	}

	public Q70GestorCacheInterface getComponenteAplicacion() {
		return this.gestorCacheAplicacion;
	}

	public Object addElement(Object key, Object element) {
		return this.gestorCacheAplicacion.addElement(key, element);
	}

	public Object getElement(Object key) {
		return this.gestorCacheAplicacion.getElement(key);
	}

}
