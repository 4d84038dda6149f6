package args;

import androidx.room.util.StringUtil;

/** Renamed name (DAO code) for Room's StringUtil.appendPlaceholders(builder, count): count "?" marks joined by ",". */
public final class Placeholders {
    private Placeholders() {}

    public static void append(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
