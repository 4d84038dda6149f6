// Renamed-name hand-on (not project code): members of R8's RecomposeScopeImpl (`B0_2`) that
// Kotlin callers cannot reach (the class is internal): `b()` valid, `c` anchor.
package androidx.compose.runtime;

public final class RecomposeScopeRenamed {
    private RecomposeScopeRenamed() {}

    public static boolean valid(Object scope) {
        return ((RecomposeScopeImpl) scope).getValid();
    }

    public static Object anchor(Object scope) {
        return ((RecomposeScopeImpl) scope).getAnchor();
    }
}
