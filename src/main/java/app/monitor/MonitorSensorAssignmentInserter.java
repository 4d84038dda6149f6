package app.monitor;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.h_2;

/**
 * Binds a MonitorSensorToPageAssignment into the insert from createQuery(). The slot numbers in bind() must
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
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `monitor_sensor_to_page_assignment` (`id`,`monitorId`,`pageId`,`creationType`,`sensorId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        MonitorSensorToPageAssignment entity = (MonitorSensorToPageAssignment) o;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.monitorId);
        statement.bindLong(3, entity.pageId);
        Converters converters = monitorDao.converters;
        statement.bindString(4, Converters.fromCreationType(entity.creationType));
        statement.bindLong(5, entity.sensorId);
    }
}
