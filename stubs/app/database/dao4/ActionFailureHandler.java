package app.database.dao4;

import android.os.CancellationSignal;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Decompiler-made name for R8 outlines the app's code calls: the toString text of a generated
 * Moshi adapter (appendToBuilder, buildString: the text is already whole, so it is handed back),
 * and Room's step before a cancellable read (bind the argument at the index, then
 * DBUtil.createCancellationSignal: bind, bindAndCreateSignal, createCancellationSignal).
 */
public final class ActionFailureHandler {
    private ActionFailureHandler() {}

    public static String appendToBuilder(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String buildString(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, String value) {
        query.bindString(index, value);
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bind(SupportSQLiteProgram query, int index, String value) {
        return bindAndCreateSignal(query, index, value);
    }

    public static CancellationSignal bind(SupportSQLiteProgram query, int index, long value) {
        return bindAndCreateSignal(query, index, value);
    }

    public static CancellationSignal createCancellationSignal(SupportSQLiteProgram query, int index, String value) {
        return bindAndCreateSignal(query, index, value);
    }

    public static CancellationSignal createCancellationSignal(SupportSQLiteProgram query, int index, long value) {
        return bindAndCreateSignal(query, index, value);
    }
}
