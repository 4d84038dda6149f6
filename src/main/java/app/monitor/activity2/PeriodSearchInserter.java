package app.monitor.activity2;

import converters.Converters;

import net.cylerel.app.database.AppDatabase_Impl;

public final class PeriodSearchInserter extends v4.h_2 {
    public final ActivityMonitorDaoImpl dao;

    public PeriodSearchInserter(ActivityMonitorDaoImpl dao, AppDatabase_Impl __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // A row clashing on a unique key replaces the stored one. Slots 1 to 3 in bind() follow this
        // column order, so changing one side alone misplaces values.
        return "INSERT OR REPLACE INTO `monitor_activity_period_search` (`identifier`,`periodId`,`creationType`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        MonitorActivityPeriodSearchEntity entity = (MonitorActivityPeriodSearchEntity) obj;
        statement.bindString(1, entity.getIdentifier());
        statement.bindLong(2, entity.getPeriodId());
        Converters converters = this.dao.converters;
        statement.bindString(3, Converters.creationTypeToString(entity.getCreationType()));
    }
}
