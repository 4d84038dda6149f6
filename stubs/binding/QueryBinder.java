package binding;

import androidx.sqlite.db.SupportSQLiteProgram;

/** Renamed name (FormPageReportDaoImpl): the R8 outline of Room's bind loop, as sqlbind.LongArgBinder.bindNext. */
public final class QueryBinder {
    private QueryBinder() {}

    public static int bindNext(Long value, SupportSQLiteProgram statement, int index, int unused, int step) {
        return sqlbind.LongArgBinder.bindNext(value, statement, index, unused, step);
    }
}
