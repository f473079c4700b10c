package es.solmevo.frmk.infraestructura.traza;

import es.solmevo.frmk.control.arranque.Q70MBeanInterface;

/**
* Verifica la configuración la clase Q70Traza.<br>
*/

public interface Q70MBeanTrazaMBean extends Q70MBeanInterface {
	
}
