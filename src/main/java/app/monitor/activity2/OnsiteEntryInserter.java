/*
 * Turns one MonitorActivityOnSiteEntryEntity into the eight slots of an INSERT OR REPLACE on
 * monitor_activity_onsite_entry, converting its dates and enum fields through Converters.
 */
package app.monitor.activity2;

import converters.Converters;

import net.cylerel.app.database.AppDatabase_Impl;

public final class OnsiteEntryInserter extends v4.h_2 {
    public final ActivityMonitorDaoImpl dao;

    public OnsiteEntryInserter(ActivityMonitorDaoImpl dao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Unlike the comment-content insert, the id goes into slot 1 as given with no nullif, so
        // an id of 0 is written as 0. A row that clashes on a unique key is replaced.
        return "INSERT OR REPLACE INTO `monitor_activity_onsite_entry` (`id`,`periodId`,`sensorId`,`monitorId`,`startDate`,`endDate`,`creationType`,`status`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        final MonitorActivityOnSiteEntryEntity entry = (MonitorActivityOnSiteEntryEntity) obj;

        sqliteStatement.bindLong(1, entry.getId());
        sqliteStatement.bindLong(2, entry.getPeriodId());
        sqliteStatement.bindLong(3, entry.getSensorId());
        sqliteStatement.bindLong(4, entry.getMonitorId());

        Converters converters = dao.converters;
        // A null from the date conversion becomes SQL NULL in slot 5, and the end date is handled
        // the same way in slot 6. Otherwise the returned timestamp is stored.
        final Long startDate = Converters.dateToTimestamp(entry.getStartDate());

        if (startDate == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindLong(5, startDate.longValue());
        }

        final Long endDate = Converters.dateToTimestamp(entry.getEndDate());

        if (endDate == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindLong(6, endDate.longValue());
        }

        sqliteStatement.bindString(7, Converters.creationTypeToString(entry.getCreationType()));

        sqliteStatement.bindString(8, Converters.onsiteStatusToString(entry.getStatus()));
    }
}
