package app.monitor;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.h_2;

/**
 * Binds a MonitorToSensorEntity into the insert from createQuery(), with slots 1 to 3 in column order. With
 * INSERT OR REPLACE, a clashing row replaces the stored one.
 */
public final class MonitorSensorInserter extends h_2 {
    public final MonitorDaoImpl monitorDao;

    public MonitorSensorInserter(MonitorDaoImpl monitorDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.monitorDao = monitorDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `monitor_to_sensor` (`monitorId`,`sensorId`,`creationType`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        MonitorToSensorEntity entity = (MonitorToSensorEntity) o;
        statement.bindLong(1, entity.monitorId);
        statement.bindLong(2, entity.sensorId);
        Converters converters = monitorDao.converters;
        statement.bindString(3, Converters.fromCreationType(entity.creationType));
    }
}
