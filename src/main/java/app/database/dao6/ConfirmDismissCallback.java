package app.database.dao6;

import android.database.Cursor;
import app.dynamicentity.data.FormDaoImpl;
import java.util.concurrent.Callable;
import v4.r_2;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 2 is
 * FormDaoImpl.countFormPages, which reads the one COUNT row of its statement (0 when no row comes
 * back) and releases the statement.
 */
public final class ConfirmDismissCallback implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ConfirmDismissCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object call() {
        FormDaoImpl dao = (FormDaoImpl) owner;
        r_2 statement = (r_2) argument;
        Cursor cursor = androidx.room.util.DBUtil.query(dao.__db, statement, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
