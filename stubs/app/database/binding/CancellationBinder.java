package app.database.binding;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Decompiler-made name for the step Room's generated DAO code inlines before a cancellable read: binds the argument at the index, then makes the query's CancellationSignal (DBUtil.createCancellationSignal()). Every method name here does that. */
public final class CancellationBinder {
    private CancellationBinder() {}

    private static CancellationSignal signal() {
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bind(SupportSQLiteProgram query, int index, long value) { query.bindLong(index, value); return signal(); }
    public static CancellationSignal bind(SupportSQLiteProgram query, int index, String value) { query.bindString(index, value); return signal(); }
    public static CancellationSignal bindLong(SupportSQLiteProgram query, int index, long value) { query.bindLong(index, value); return signal(); }
    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, long value) { query.bindLong(index, value); return signal(); }
    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, String value) { query.bindString(index, value); return signal(); }
    public static CancellationSignal bindLongAndCreateSignal(SupportSQLiteProgram query, int index, long value) { query.bindLong(index, value); return signal(); }
    public static CancellationSignal bindCancellation(SupportSQLiteProgram query, int index, long value) { query.bindLong(index, value); return signal(); }
}
