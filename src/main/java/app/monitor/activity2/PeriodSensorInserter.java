package app.monitor.activity2;

import converters.Converters;

import net.cylerel.app.database.AppDatabase_Impl;

public final class PeriodSensorInserter extends v4.h_2 {
    public final ActivityMonitorDaoImpl dao;

    public PeriodSensorInserter(ActivityMonitorDaoImpl dao, AppDatabase_Impl __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // On a unique-key clash the existing link row is replaced rather than rejected. bind() binds
        // slots 1 to 3 in this column order.
        return "INSERT OR REPLACE INTO `monitor_activity_period_to_sensor` (`periodId`,`sensorId`,`creationType`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        MonitorActivityPeriodToSensorEntity entity = (MonitorActivityPeriodToSensorEntity) obj;
        statement.bindLong(1, entity.getPeriodId());
        statement.bindLong(2, entity.getSensorId());
        Converters converters = this.dao.converters;
        statement.bindString(3, Converters.creationTypeToString(entity.getCreationType()));
    }
}
