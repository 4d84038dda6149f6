package app.database.dao4;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class SensorInsertTask implements Callable {
    public final SensorDaoImpl daoHolder;
    public final SensorEntity sensor;

    public SensorInsertTask(SensorDaoImpl daoImpl, SensorEntity values) {
        this.daoHolder = daoImpl;
        this.sensor = values;
    }

    /**
     * Returns the Long from insertAndReturnId. setTransactionSuccessful() is reached only if insertAndReturnId returns normally, while endTransaction() runs on every
     * path, including when insertAndReturnId throws.
     */
    @Override
    public final Object call() {
        SensorDaoImpl daoImpl = this.daoHolder;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            Long valueOf = Long.valueOf(daoImpl.sensorInsertAdapter.insertAndReturnId(this.sensor));
            database.setTransactionSuccessful();
            return valueOf;
        } finally {
            database.endTransaction();
        }
    }
}
