package app.monitor;

import C4.f_2;
import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.h_2;

/**
 * Binds a MonitorSensorToPageAssignment into the insert from b(). The slot numbers in d() must
 * follow that column order. With INSERT OR REPLACE, a row whose key clashes replaces the stored
 * one.
 */
public final class MonitorSensorAssignmentInserter extends h_2 {
    public final MonitorDaoImpl monitorDao;

    public MonitorSensorAssignmentInserter(MonitorDaoImpl monitorDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.monitorDao = monitorDao;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `monitor_sensor_to_page_assignment` (`id`,`monitorId`,`pageId`,`creationType`,`sensorId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object o) {
        MonitorSensorToPageAssignment entity = (MonitorSensorToPageAssignment) o;
        statement.j1(1, entity.id);
        statement.j1(2, entity.monitorId);
        statement.j1(3, entity.pageId);
        Converters converters = monitorDao.converters;
        statement.P0(4, Converters.fromCreationType(entity.creationType));
        statement.j1(5, entity.sensorId);
    }
}
