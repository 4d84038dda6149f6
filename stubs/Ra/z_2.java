package Ra;

/** Renamed name: kotlin.collections.EmptyList. {@code a} is its INSTANCE; as a type, users name java.util.List. */
public final class z_2 {
    public static final java.util.List a = kotlin.collections.EmptyList.INSTANCE;

    private z_2() {
    }
}
