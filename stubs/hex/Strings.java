package hex;

/** Renamed name (see stubs/NAMES.md): R8's merged string helpers; isSame is Kotlin's null-safe equality (Intrinsics.areEqual). */
public final class Strings {
    private Strings() {}

    public static boolean isSame(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
