/*
 * Random number source whose shared default instance forwards every call to one implementation
 * chosen once at class load: CompatRandom when the reported version is known and below 34,
 * otherwise ib.a_2.
 */
package random;

import java.io.Serializable;

public abstract class RandomSource {
    public static final SerializableDefault defaultRandom = new SerializableDefault();
    public static final RandomImpl implementation;

    static {
        Ya.b_2.a.getClass();
        Integer version = ab.a_2.a_3.a;
        implementation = version != null && version.intValue() < 34 ? new CompatRandom() : new ib.a_2();
    }

    public abstract int nextBits(int bitCount);

    public int nextInt(int from, int until) {
        if (from >= until) {
            throw new IllegalArgumentException(new StringBuilder("Random range is empty: [").append(from).append(", ").append(until).append(").").toString());
        }
        int range = until - from;
        // Example: from -2000000000 and until 2000000000 give a range that wraps negative, so
        // plain rejection sampling over nextInt is used.
        if (range <= 0 && range != -2147483648) {
            // range overflowed: draw until the value falls inside [from, until)
            int next;
            do {
                next = nextInt();
            } while (from > next || next >= until);
            return next;
        }
        int offset;
        // A power-of-two range takes exactly that many low bits: range 8 gives 31 - 28 = 3 bits,
        // values 0 to 7. A wrapped range of -2147483648 also lands here, with 31 bits.
        if ((range & (-range)) == range) {
            offset = nextBits(31 - Integer.numberOfLeadingZeros(range));
        } else {
            int next;
            do {
                next = nextInt() >>> 1;
                offset = next % range;
            } while (range - 1 + (next - offset) < 0);
        }
        return from + offset;
    }

    public abstract int nextInt();

    public abstract int nextBounded(int endExclusive);

    public static final class SerializableDefault extends RandomSource implements Serializable {

        @Override
        public final int nextBits(int bitCount) {
            return RandomSource.implementation.nextBits(bitCount);
        }

        @Override
        public final int nextInt() {
            return RandomSource.implementation.nextInt();
        }

        @Override
        public final int nextBounded(int endExclusive) {
            return RandomSource.implementation.nextBounded(endExclusive);
        }

        @Override
        public final int nextInt(int from, int until) {
            return RandomSource.implementation.nextInt(from, until);
        }
    }
}
