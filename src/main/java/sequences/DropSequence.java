/*
 * Lazy sequence that skips the first count elements of a source sequence. drop folds repeated
 * drops into one wrapper over the original source. Each iterator discards the leading elements on
 * its first hasNext or next call and keeps a count of how many are still to skip.
 */
package sequences;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, Droppable<T> {
    public final Sequence<T> source;
    public final int count;

    public DropSequence(Sequence<? extends T> source, int count) {
        this.source = (Sequence<T>) source;
        this.count = count;
        // A negative count is rejected at construction. A count of zero is allowed and passes
        // every element through.
        if (count < 0) {
            StringBuilder sb = new StringBuilder("count must be non-negative, but was ");
            sb.append(count);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString().toString());
        }
    }

    @Override
    public final Sequence<T> drop(int i) {
        // The counts are added, so drop(2).drop(3) becomes one DropSequence of 5 over the source.
        // If the int sum overflows to a negative value, the code nests a new wrapper around this
        // sequence instead.
        int i2 = this.count + i;
        return i2 < 0 ? new DropSequence<>(this, i) : new DropSequence<>(this.source, i2);
    }

    @Override
    public final Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, eb.a_2 {
            public final Iterator<T> iterator;
            public int remaining;

            {
                this.iterator = DropSequence.this.source.iterator();
                this.remaining = DropSequence.this.count;
            }

            @Override
            public final boolean hasNext() {
                // skip the leading elements that are still to be dropped
                while (true) {
                    int i = this.remaining;
                    Iterator<T> it = this.iterator;
                    if (i <= 0 || !it.hasNext()) {
                        // Once nothing is left to drop, or the source has run out early, the
                        // answer comes from the source iterator itself.
                        return it.hasNext();
                    }
                    it.next();
                    this.remaining--;
                }
            }

            @Override
            public final T next() {
                while (true) {
                    int i = this.remaining;
                    Iterator<T> it = this.iterator;
                    if (i <= 0 || !it.hasNext()) {
                        // Delegates to the source, so an exhausted sequence fails in the same way
                        // the source iterator does.
                        return it.next();
                    }
                    it.next();
                    this.remaining--;
                }
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator();
    }
}
