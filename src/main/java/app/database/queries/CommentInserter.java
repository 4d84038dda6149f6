/*
 * Converts a MonitorActivityPeriodEntity into the 27 parameters of an INSERT OR REPLACE on
 * monitor_activity_period, for Room's EntityInsertionAdapter to run. createQuery supplies the SQL,
 * and bind fills it for each entity; the two static helpers turn a null value into SQL NULL. Each
 * bind index must match its column's position in the createQuery column list. Adding or moving a
 * column therefore means changing the list, the VALUES placeholders and the indices together.
 */
package app.database.queries;

import app.monitor.activity2.ActivityMonitorDaoImpl;
import app.monitor.activity2.MonitorActivityPeriodEntity;
import app.network.api.MoshiJson;
import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The insert adapter of ActivityMonitorDaoImpl's periods (its commentInserter, built with kind 2):
 * writes a MonitorActivityPeriodEntity row into monitor_activity_period, replacing the row with
 * the same id. The sensor id lists are stored as JSON text, as LongListConverter reads them back.
 */
public final class CommentInserter extends androidx.room.EntityInsertionAdapter<MonitorActivityPeriodEntity> {
    public final ActivityMonitorDaoImpl dao;
    public final int kind;

    public CommentInserter(ActivityMonitorDaoImpl dao, AppDatabase_Impl database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `monitor_activity_period` (`id`,`monitorId`,`identifier`,`intervalIdentifier`,`creationType`,`startDate`,`endDate`,`status`,`periodComplete`,`scheduleComplete`,`expected`,`done`,`totalSensors`,`pendingSensors`,`onSiteSensors`,`offSiteSensors`,`previousFailed`,`previousPeriodId`,`sensorIds`,`scannedSensorIds`,`formReportId`,`formId`,`createdDate`,`reachKpiDate`,`kpiReached`,`minimumKpi`,`lastSyncDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MonitorActivityPeriodEntity entity) {
        // Identifier, creation type, status and both id lists go through bindString without a null
        // check, while the nullable columns use bindText or bindNumber.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMonitorId());
        statement.bindString(3, entity.getIdentifier());
        bindText(statement, 4, entity.getIntervalIdentifier());
        // Enums are stored as text: creationType through its Converters string form, status as its
        // constant name.
        statement.bindString(5, Converters.creationTypeToString(entity.getCreationType()));
        // Dates become epoch numbers through Converters.dateToTimestamp; a null result is written
        // as NULL by bindNumber.
        bindNumber(statement, 6, Converters.dateToTimestamp(entity.getStartDate()));
        bindNumber(statement, 7, Converters.dateToTimestamp(entity.getEndDate()));
        statement.bindString(8, entity.getStatus().name());
        statement.bindLong(9, entity.getPeriodComplete());
        statement.bindLong(10, entity.getScheduleComplete());
        statement.bindLong(11, entity.getExpected());
        statement.bindLong(12, entity.getDone());
        bindNumber(statement, 13, entity.getTotalSensors());
        bindNumber(statement, 14, entity.getPendingSensors());
        bindNumber(statement, 15, entity.getOnSiteSensors());
        bindNumber(statement, 16, entity.getOffSiteSensors());
        Boolean previousFailed = entity.getPreviousFailed();
        // The nullable Boolean keeps three states: true binds 1, false binds 0 and null binds
        // NULL. This differs from kpiReached below, which is always bound as 1 or 0.
        bindNumber(statement, 17, previousFailed == null ? null : (previousFailed ? 1 : 0));
        bindNumber(statement, 18, entity.getPreviousPeriodId());
        statement.bindString(19, MoshiJson.toJsonList(entity.getSensorIds(), Long.class));
        statement.bindString(20, MoshiJson.toJsonList(entity.getScannedSensorIds(), Long.class));
        bindNumber(statement, 21, entity.getFormReportId());
        bindNumber(statement, 22, entity.getFormId());
        bindNumber(statement, 23, Converters.dateToTimestamp(entity.getCreatedDate()));
        bindNumber(statement, 24, Converters.dateToTimestamp(entity.getReachKpiDate()));
        statement.bindLong(25, entity.getKpiReached() ? 1 : 0);
        statement.bindLong(26, entity.getMinimumKpi());
        bindNumber(statement, 27, Converters.dateToTimestamp(entity.getLastSyncDate()));
    }

    /**
     * Binds SQL NULL for a null string, otherwise the text itself.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Any Number is turned into a long through longValue: an Integer 5 binds 5, and a fractional
     * value would lose its fraction.
     */
    private static void bindNumber(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }
}
