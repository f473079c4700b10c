package es.solmevo.frmk.infraestructura.logs.base;

import es.solmevo.frmk.control.arranque.Q70MBeanInterface;

/** 
 * Interfaz del MBean Q70MBeanGestorLogs. 
 */
public interface Q70MBeanGestorLogsMBean  extends Q70MBeanInterface {

}
