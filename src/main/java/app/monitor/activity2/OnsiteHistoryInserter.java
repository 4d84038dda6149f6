/*
 * Binds a MonitorActivityOnSiteEntryHistoryEntity into the eleven-slot INSERT OR REPLACE on
 * monitor_onsite_history. Seven id columns are bound as longs, the two dates are converted to
 * timestamps, and creation type and status are bound as strings from Converters.
 */
package app.monitor.activity2;

import converters.Converters;

import net.cylerel.app.database.AppDatabase_Impl;

public final class OnsiteHistoryInserter extends v4.h_2 {
    public final ActivityMonitorDaoImpl dao;

    public OnsiteHistoryInserter(ActivityMonitorDaoImpl dao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Eleven placeholders, filled 1 to 11 in bind() in this column order. The id comes from the
        // entity, so a repeated id replaces the earlier history row.
        return "INSERT OR REPLACE INTO `monitor_onsite_history` (`id`,`entryId`,`periodId`,`sensorId`,`userId`,`accountId`,`monitorId`,`clientDate`,`serverDate`,`creationType`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        // The cast throws ClassCastException if an object of any other type is passed in.
        MonitorActivityOnSiteEntryHistoryEntity historyEntry = (MonitorActivityOnSiteEntryHistoryEntity) obj;
        Long clientDate;
        Long serverDate;

        sqliteStatement.bindLong(1, historyEntry.getId());
        sqliteStatement.bindLong(2, historyEntry.getEntryId());
        sqliteStatement.bindLong(3, historyEntry.getPeriodId());
        sqliteStatement.bindLong(4, historyEntry.getSensorId());
        sqliteStatement.bindLong(5, historyEntry.getUserId());
        sqliteStatement.bindLong(6, historyEntry.getAccountId());
        sqliteStatement.bindLong(7, historyEntry.getMonitorId());

        Converters converters = dao.converters;
        // dateToTimestamp may return null, which is bound as SQL NULL. The Long is unboxed for
        // bindLong(8, clientDate) only on the non-null branch, so no NullPointerException can come
        // from it there.
        clientDate = Converters.dateToTimestamp(historyEntry.getClientDate());

        if (clientDate == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindLong(8, clientDate);
        }

        serverDate = Converters.dateToTimestamp(historyEntry.getServerDate());

        if (serverDate == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindLong(9, serverDate);
        }

        // Both enum fields are stored as the strings that Converters returns. A change to those
        // converters changes what lands in slots 10 and 11 and how existing rows must be read
        // back.
        sqliteStatement.bindString(10, Converters.creationTypeToString(historyEntry.getCreationType()));

        sqliteStatement.bindString(11, Converters.onsiteStatusToString(historyEntry.getStatus()));
    }
}
