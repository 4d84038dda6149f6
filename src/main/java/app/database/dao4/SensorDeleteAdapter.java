package app.database.dao4;

import androidx.sqlite.db.SupportSQLiteStatement;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.EntityInsertionAdapter;

/**
 * The sensor DAO's insert of the sensor_to_account rows (SensorToAccountEntity: a sensor and one of
 * its locations), the sensor DAO's insertAll. The owner and kind are kept as SensorDaoImpl passes
 * them (kind 0, the only one it builds).
 */
public final class SensorDeleteAdapter extends EntityInsertionAdapter<SensorToAccountEntity> {
    public final Object owner;
    public final int kind;

    public SensorDeleteAdapter(Object owner, AppDatabase_Impl database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sensor_to_account` (`sensorId`,`accountId`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SensorToAccountEntity entity) {
        statement.bindLong(1, entity.sensorId);
        statement.bindLong(2, entity.accountId);
    }
}
