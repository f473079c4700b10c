package es.solmevo.frmk;

/**
 * A continuación se enumeran los valores de objetos clave que se pueden
 * recuperar a través de la factoría de componentes del framework. Todas las
 * claves llevan como prefijo al carácter <b>Q70</b>.
 * <ul>
 * <li><b>AccesoDatos</b>: Interfaz de acceso a datos.
 * <li><b>AccesoDatosBean</b>: Acceso a datos basado en beans.
 * <li><b>AccesoDatosClob</b>: Acceso a datos sobre campos CLOB.
 * <li><b>AceptadorEventos</b>: Aceptador de eventos Q70se empleado en el envío
 * de mensajes a través de receptores.
 * <li><b>AceptadorPeticiones</b>: Aceptador de eventos Q70se empleado para la
 * transmisión de mensajes Q70Call y Q70Response sobre peticiones de acceso a
 * objetos remotos.
 * <li><b>Autorizador</b>: Instancia del gestor de autorizaciones.
 * <li><b>AutorizadorXML</b>: Secuencia de autorizaciones almacenada en fichero
 * XML.
 * <li><b>AplicacionDefecto</b>: Aplicación por defecto.
 * <li><b>Perfil</b>: Instancia del gestor de perfiles.
 * <li><b>ComunicadorRMI</b>: Instancia del gestor de comunicaciones RMI.
 * <li><b>DescriptorAplicacion</b>: Descriptor de aplicación.
 * <li><b>DescriptorConector</b>: Descriptor de acceso a un sistema de
 * información.
 * <li><b>DescriptorDistribuidor</b>: Descriptor de acceso de fondo de tipo Q70
 * o CORBA.
 * <li><b>DescriptorEJB</b>: Interfaz usada para describir un componente EJB a
 * distribuir.
 * <li><b>DescriptorNCD</b>: Descriptor de acceso de fondo de tipo NCD.
 * <li><b>DistribuidorRemoto</b>: Distribuidor de entidades de fondo de tipo Q70
 * o CORBA.
 * <li><b>DistribuidorNCD</b>: Distribuidor de entidades de fondo de tipo NCD.
 * <li><b>DistribuidorRegistro</b>: Distribuidor de entidades de fondo a través
 * de registros remotos.
 * <li><b>Globalizador</b>: Globalizador.
 * <li><b>GestorAplicacion</b>: Gestor de aplicaciones.
 * <li><b>GestorAutorizaciones</b>: Gestor de autorizaciones.
 * <li><b>GestorConectores</b>: Gestor de conectores.
 * <li><b>GestorDatos</b>: Gestor de datos.
 * <li><b>GestorDiccionario</b>: Gestor del diccionario de datos.
 * <li><b>GestorEventos</b>: Gestor de eventos.
 * <li><b>GestorExcepciones</b>: Gestor de excepciones.
 * <li><b>GestorLogs</b>: Gestor de logs.
 * <li><b>GestorMensajes</b>: Gestor de mensajes de comunicación con el usuario
 * final.
 * <li><b>GestorMonitorizaciones</b>: Gestor de monitorizaciones.
 * <li><b>GestorPatrones</b>: Gestor de patrones para comprobación del formato
 * de datos.
 * <li><b>GestorPerfiles</b>: Gestor de perfiles.
 * <li><b>GestorTransacciones</b>: Gestor de transacciones.
 * <li><b>GestorUsuarios</b>: Gestor de usuarios.
 * <li><b>GestorSesionQ70</b>: Gestor de sesiones.
 * <li><b>IdiomaDefecto</b>: Idioma por defecto.
 * <li><b>InformadorEventos</b>: Informador de eventos Q70se que hacen uso de un
 * receptor.
 * <li><b>InformadorPeticiones</b>: Informador de eventos Q70se para el envío de
 * peticiones de invocación a objetos remotos.
 * <li><b>InicioDominio</b>: Inicio de dominio.
 * <li><b>InicioNCD</b>: Inicio de NCD.
 * <li><b>Mascara</b>: Máscara según el PRX.
 * <li><b>ParametrosConector</b>: Informacion necesaria para crear conectores
 * (CORBA, RMI, NCD) a traves de JNDI.
 * <li><b>ParametrosGestorContenedores</b>: Información necesaria para crear
 * contenedores EJB.
 * <li><b>ParametrosHttp</b>: Parámetros para conexiones HTTP.
 * <li><b>ReceptorEventos</b>: Receptor de eventos Q70se.
 * <li><b>SegurizadorXML</b>: Segurizador en XML.
 * <li><b>SesionDefecto</b>: Sesión por defecto (obtenida desde la clase
 * Q70SessionFactory).
 * <li><b>SesionDefectoHTTP</b>: Sesión HTTP durante llamadas a patrón EJB en
 * sistemas con HTTP.
 * <li><b>TrazaDefecto</b>: Traza estándar (salida por pantalla).
 * <li><b>UsuarioDefecto</b>: Usuario obtenido desde la sesión por defecto.
 * <li><b>Portable</b>: Objeto encargado de realizar en el cliente la conexión
 * con un objeto servidor pasado por referencia.
 * </ul>
 */
public class Q70FactoriaKey {

}
