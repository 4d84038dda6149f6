/*
 * Inserts the items of the given list through the DAO's sensorDeleteAdapter in one Room
 * transaction. It returns the List of row ids from insertAndReturnIdsList, one per item in the
 * list's order.
 */
package app.database.dao4;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class SensorIdListTask implements Callable {
    public final SensorDaoImpl daoHolder;
    /**
     * This is declared Object but holds the List passed to the constructor, and call() casts it to
     * Collection.
     */
    public final Object sensorIds;

    public SensorIdListTask(SensorDaoImpl daoImpl, List list) {
        this.daoHolder = daoImpl;
        this.sensorIds = list;
    }

    @Override
    public final Object call() {
        SensorDaoImpl daoImpl = this.daoHolder;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            List sensorListResult = daoImpl.sensorDeleteAdapter.insertAndReturnIdsList((Collection) this.sensorIds);
            // If any insert throws, this is skipped and endTransaction() rolls back every row of
            // the batch.
            database.setTransactionSuccessful();
            return sensorListResult;
        } finally {
            database.endTransaction();
        }
    }
}
