package app.period;

import android.database.Cursor;
import app.dynamicentity.data.FormDaoImpl;
import java.util.concurrent.Callable;
import v4.r_2;

/**
 * A callable R8 merged for the DAOs that build it, chosen by kind: kind 1 is FormDaoImpl.getFormName,
 * which reads the text of the first row (null when there is no row or the value is NULL) and
 * releases the statement.
 */
public final class ActivePeriodItem implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ActivePeriodItem(int kind, Object owner, Object argument) {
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
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
