/*
 * Shared sequence with no elements. Dropping any count returns the same instance, and iteration
 * returns one shared iterator object.
 */
package sequences;

import Ra.y_2;

import java.util.Iterator;

public final class EmptySequence implements Sequence, Droppable {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int i) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return y_2.a;
    }
}
