/*
 * Adapts a sequence to Iterable for for-each loops, asking the sequence for an iterator on every
 * call.
 */
package sequences;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, eb.a_2 {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
