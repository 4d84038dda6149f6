package hex;

/** Renamed name (see stubs/NAMES.md): R8's merged string helper; isBlank is Kotlin's CharSequence.isBlank. */
public final class StringUtils {
    private StringUtils() {}

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
