package sqlutil;

import java.util.List;

/** Renamed name (FormPageReportDaoImpl): the R8 outline of Room's IN-list step, as sqlargs.PlaceholderWriter.appendPlaceholders. */
public final class SqlPlaceholders {
    private SqlPlaceholders() {}

    public static int appendPlaceholders(List<?> items, StringBuilder builder, String a, String b, String c) {
        return sqlargs.PlaceholderWriter.appendPlaceholders(items, builder, a, b, c);
    }
}
