package app.translation;

import converters.Converters;

import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.TranslationStatus;

import androidx.room.RoomDatabase;
import v4.t_2;

/**
 * Binds status, date and id, in that order, into the statement from statusUpdateAdapter. The
 * indices must follow that statement's placeholder order.
 */
public final class UpdateStatusDateTask implements Callable {
    public final TranslationDaoImpl dao;
    public final TranslationStatus status;
    public final Date date;
    public final long id;

    public UpdateStatusDateTask(TranslationDaoImpl dao, TranslationStatus status, Date date, long id) {
        this.dao = dao;
        this.status = status;
        this.date = date;
        this.id = id;
    }

    @Override
    public Object call() {
        TranslationDaoImpl dao = this.dao;
        t_2 pool = dao.statusUpdateAdapter;
        RoomDatabase database = dao.database;
        C4.f_2 statement = pool.a();

        String statusName = TranslationDaoImpl.toStatusName(dao, status);
        statement.P0(1, statusName);

        // A null date or timestamp takes the E1 branch for index 2 instead of j1.
        Long timestamp = Converters.dateToTimestamp(date);
        if (timestamp == null) {
            statement.E1(2);
        } else {
            statement.j1(2, timestamp);
        }

        statement.j1(3, id);

        // database.setTransactionSuccessful() runs only after E() succeeds, and pool.c(statement) runs on every path.
        try {
            database.beginTransaction();
            try {
                int result = statement.E();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        } finally {
            pool.c(statement);
        }
    }
}
