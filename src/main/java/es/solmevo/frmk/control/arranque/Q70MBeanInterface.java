package es.solmevo.frmk.control.arranque;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Interfaz común de los MBeans de configuración de los componentes.
 */
public interface Q70MBeanInterface {

	String getAplicacion();

	ObjectName getNombreMBean() throws MalformedObjectNameException;
}
