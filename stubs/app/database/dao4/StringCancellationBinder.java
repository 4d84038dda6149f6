package app.database.dao4;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Decompiler-made name (see stubs/NAMES.md) for Room's inlined step before a cancellable read with a text argument: binds the string at the index, then makes the query's CancellationSignal (DBUtil.createCancellationSignal()). */
public final class StringCancellationBinder {
    private StringCancellationBinder() {}

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, String value) {
        query.bindString(index, value);
        return DBUtil.createCancellationSignal();
    }
}
