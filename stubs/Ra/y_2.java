package Ra;

/** Renamed name: kotlin.collections.EmptyIterator. {@code a} is its INSTANCE. */
public final class y_2 {
    public static final java.util.ListIterator a = kotlin.collections.EmptyIterator.INSTANCE;

    private y_2() {
    }
}
