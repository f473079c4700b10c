/*
 * Management interface of Q70MBeanGestorMail, adding nothing to Q70MBeanInterface.
 */
package es.solmevo.frmk.infraestructura.mail;

import es.solmevo.frmk.control.arranque.Q70MBeanInterface;

public interface Q70MBeanGestorMailMBean extends Q70MBeanInterface{

}
