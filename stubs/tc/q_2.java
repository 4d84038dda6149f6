package tc;

import java.util.List;
import kotlin.text.StringsKt;

/** Renamed name: kotlin.text.StringsKt. Each member hands on to the stdlib function named beside it. */
public final class q_2 {
    private q_2() {
    }

    /** endsWith */
    public static boolean C(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** isBlank */
    public static boolean M(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** split with its defaults (the mask R8 left: ignoreCase false, limit 0) */
    public static List<String> X(CharSequence text, String[] delimiters, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
