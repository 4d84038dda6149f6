package androidx.sqlite.db.framework;

/** R8 outline (the mentions DAO) of generated SQL text building: appends the four pieces in order. */
public final class QueryTextAppender {
    private QueryTextAppender() {}

    public static void appendLines(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
