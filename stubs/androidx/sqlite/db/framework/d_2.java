package androidx.sqlite.db.framework;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outlines (shared code sequences that R8 moved into one synthetic class, which landed under this
 * name): e(sb, parts...) appends the parts in order; b(value, hash, 31) is one step of a data
 * class hashCode, (hash + Integer.hashCode(value)) * 31; d(message) is a random UUID string checked
 * non-null under that message.
 */
public final class d_2 {
    private d_2() {}

    public static void e(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }

    public static int b(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static String d(String message) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, message);
        return uuid;
    }
}
