package stringbinding;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Decompiler-made name for Room's generated step before a cancellable read: bind the string argument at the index, then DBUtil.createCancellationSignal(). */
public final class StringQueryBinder {
    private StringQueryBinder() {}

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, String value) {
        query.bindString(index, value);
        return DBUtil.createCancellationSignal();
    }
}
