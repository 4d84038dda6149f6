package recompose;

/** Decompiler-made name (stubs/NAMES.md): the runtime's updateChangedFlags, as composeutil.ComposeUtils. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return composeutil.ComposeUtils.updateChangedFlags(flags);
    }
}
