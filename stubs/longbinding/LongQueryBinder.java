package longbinding;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/** Decompiler-made name for Room's generated step before a cancellable read: bind the long argument at the index, then DBUtil.createCancellationSignal(). */
public final class LongQueryBinder {
    private LongQueryBinder() {}

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }
}
