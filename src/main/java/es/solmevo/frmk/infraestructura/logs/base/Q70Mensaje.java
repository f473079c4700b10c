package es.solmevo.frmk.infraestructura.logs.base;

import java.util.HashMap;

/**
 * Entrada de un log: sus campos por nombre.
 */
public class Q70Mensaje extends HashMap {
}
