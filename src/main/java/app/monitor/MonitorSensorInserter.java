package app.monitor;

import C4.f_2;
import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.h_2;

/**
 * Binds a MonitorToSensorEntity into the insert from b(), with slots 1 to 3 in column order. With
 * INSERT OR REPLACE, a clashing row replaces the stored one.
 */
public final class MonitorSensorInserter extends h_2 {
    public final MonitorDaoImpl monitorDao;

    public MonitorSensorInserter(MonitorDaoImpl monitorDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.monitorDao = monitorDao;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `monitor_to_sensor` (`monitorId`,`sensorId`,`creationType`) VALUES (?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object o) {
        MonitorToSensorEntity entity = (MonitorToSensorEntity) o;
        statement.j1(1, entity.monitorId);
        statement.j1(2, entity.sensorId);
        Converters converters = monitorDao.converters;
        statement.P0(3, Converters.fromCreationType(entity.creationType));
    }
}
