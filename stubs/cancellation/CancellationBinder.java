package cancellation;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Decompiler-made name for the step that Room's generated DAO code inlines before a cancellable read: binds the long argument at the index and makes the query's CancellationSignal (DBUtil.createCancellationSignal). bind, bindAndCreateSignal, bindLongAndCreateSignal, bindLong all do this. */
public final class CancellationBinder {
    private CancellationBinder() {}

    public static CancellationSignal bind(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bindLongAndCreateSignal(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bindLong(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }
}
