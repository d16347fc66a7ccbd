/*
 * Turns one component registrar into a list of whatever the implementation derives from it.
 */
package registrars;

import java.util.List;

public interface RegistrarProcessor {
    List processRegistrar(com.google.firebase.components.ComponentRegistrar registrar);
}
