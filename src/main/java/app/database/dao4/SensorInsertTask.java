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
     * Returns the Long from f. p() is reached only if f returns normally, while j() runs on every
     * path, including when f throws.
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
