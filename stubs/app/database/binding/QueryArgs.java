package app.database.binding;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Decompiler-made name of Room's generated step before a cancellable read: bindLong, then DBUtil.createCancellationSignal(). */
public final class QueryArgs {
    private QueryArgs() {}

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }
}
