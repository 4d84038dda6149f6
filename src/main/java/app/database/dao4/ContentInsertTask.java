package app.database.dao4;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class ContentInsertTask implements Callable {
    public final SensorDaoImpl daoHolder;
    public final LocalContentEntity localContent;

    public ContentInsertTask(SensorDaoImpl daoImpl, LocalContentEntity value) {
        this.daoHolder = daoImpl;
        this.localContent = value;
    }

    /**
     * Returns the Long from insertAndReturnId for the local content. setTransactionSuccessful() runs only after insertAndReturnId returns, and endTransaction() runs
     * even when insertAndReturnId throws.
     */
    @Override
    public final Object call() {
        SensorDaoImpl daoImpl = this.daoHolder;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            Long valueOf = Long.valueOf(daoImpl.contentInsertAdapter.insertAndReturnId(this.localContent));
            database.setTransactionSuccessful();
            return valueOf;
        } finally {
            database.endTransaction();
        }
    }
}
