package composeutil;

/** Decompiler-made name (stubs/NAMES.md): the runtime's updateChangedFlags (a restart's changed bits). */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
