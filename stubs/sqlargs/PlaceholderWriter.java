package sqlargs;

import androidx.room.util.StringUtil;
import java.util.List;

/**
 * R8 outline (the mentions DAO) of Room's IN-list step: one "?" per item of {@code items}, then
 * the SQL text that follows; returns how many placeholders were written.
 */
public final class PlaceholderWriter {
    private PlaceholderWriter() {}

    public static int appendPlaceholders(List<?> items, StringBuilder builder, String a, String b, String c) {
        int count = items.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(a).append(b).append(c);
        return count;
    }
}
