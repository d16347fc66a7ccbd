/*
 * A set that keeps elements in the order they were first added by delegating to a LinkedHashSet.
 * Adding a duplicate returns false and leaves its first position unchanged.
 */
package builders;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

// A set filled in insertion order.
public final class SetBuilder<E> extends AbstractSet<E> {
    public final LinkedHashSet<E> backing = new LinkedHashSet<>();

    @Override
    public boolean add(E element) {
        return backing.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
