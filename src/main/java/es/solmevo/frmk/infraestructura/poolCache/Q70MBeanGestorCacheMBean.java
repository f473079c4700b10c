/*
 * JMX operations: list cache ids, read a cache's size, free a cache.
 */
package es.solmevo.frmk.infraestructura.poolCache;

import es.solmevo.frmk.control.arranque.Q70MBeanInterface;

import java.util.List;

public interface Q70MBeanGestorCacheMBean extends Q70MBeanInterface{
	
	List getCacheIds();
	int getCacheSize(String cache);
	void freeCache(String cache);
}
