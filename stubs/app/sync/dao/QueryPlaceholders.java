package app.sync.dao;

import java.util.List;

/** R8 outline under another name: appendPlaceholders = SyncKeyUtils.appendItems (one "?" per item, then the three parts; returns the count). */
public final class QueryPlaceholders {
    private QueryPlaceholders() {}

    public static int appendPlaceholders(List list, StringBuilder builder, String first, String second, String third) {
        return SyncKeyUtils.appendItems(list, builder, first, second, third);
    }
}
