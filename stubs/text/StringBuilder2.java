package text;

/** R8 outline: a StringBuilder started with the given text (Room's newStringBuilder() then append). */
public final class StringBuilder2 {
    private StringBuilder2() {}

    public static StringBuilder start(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
