package es.solmevo.frmk.infraestructura.sms;

import es.solmevo.frmk.control.arranque.Q70MBeanInterface;

/**
* Verifica la configuración de Q70GestorSMS
*/
public interface Q70MBeanGestorSMSMBean extends Q70MBeanInterface{}
