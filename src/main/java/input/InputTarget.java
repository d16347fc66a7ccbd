/*
 * Pairs a j_2 type with an int id for an input target.
 */
package input;

import io.flutter.plugin.editing.j_2;

public final class InputTarget {
    public final j_2 type;
    public final int id;

    public InputTarget(j_2 type, int id) {
        this.type = type;
        this.id = id;
    }
}
