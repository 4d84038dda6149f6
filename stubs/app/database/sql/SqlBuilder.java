package app.database.sql;

import androidx.room.util.StringUtil;

/** Decompiler-made name for Room's StringUtil.newStringBuilder() followed by the first append of the query text, as Room's generated code builds a query with a variable IN list; begin, newBuilder, start, startQuery and create all do it. */
public final class SqlBuilder {
    private SqlBuilder() {}

    public static StringBuilder begin(String sql) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(sql);
        return builder;
    }

    public static StringBuilder newBuilder(String sql) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(sql);
        return builder;
    }

    public static StringBuilder start(String sql) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(sql);
        return builder;
    }

    public static StringBuilder startQuery(String sql) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(sql);
        return builder;
    }

    public static StringBuilder create(String sql) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append(sql);
        return builder;
    }
}
