package es.solmevo.frmk.infraestructura.poolCache;

/**
 * Gestor de caché de elementos.
 */
public interface Q70GestorCacheInterface {

	Object addElement(Object key, Object element);

	Object getElement(Object key);
}
