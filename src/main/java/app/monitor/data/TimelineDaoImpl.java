/*
 * Builds the SQL behind a sensor's timeline, which merges three sources into one date-ordered
 * stream. These are on-site history entries not marked cancelled, successful scans, and form page
 * reports with a client date, a positive user and a proof sensor id equal to the sensor.
 * findPreviousDate and findNextDate wrap that union in an outer query that keeps the single
 * nearest date below or above a cut-off, and run it through CoroutinesRoom.execute.
 * getTimelinePagingSource returns a paging source over the full union, newest first; its on-site
 * branch adds access-point and permission filters, and rows are mapped by position into
 * JalroTecQueryModel.
 */
package app.monitor.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import kotlin.coroutines.Continuation;
import converters.Converters;

import java.util.ArrayList;
import java.util.Date;

import net.cylerel.app.core.enums.TimelineContentType;
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Each of the three methods binds the same sensor id once per union branch, because every branch
 * has its own placeholder.
 */
public final class TimelineDaoImpl implements TimelineDao {
    public final AppDatabase_Impl __db;
    /**
     * Only read into a local by the paging mapper; every conversion in this class calls
     * Converters' static methods.
     */
    public final Converters converters = new Converters();

    public TimelineDaoImpl(AppDatabase_Impl database) {
        this.__db = database;
    }

    @Override
    public Object findPreviousDate(long sensorId, Date date, Continuation continuation) {
        // The four placeholders are the sensor id for each of the three branches, then the cut-off
        // timestamp. The outer query keeps dates strictly below the cut-off, sorts descending and
        // takes one row. For events at 100, 200 and 300 and a cut-off of 250, the result is 200; a
        // cut-off at or before 100 gives no row.
        v4.r_2 query = v4.r_2.a_2.a(4, "\n        SELECT DISTINCT date\n        FROM (\n            SELECT DISTINCT\n\n            os_history.id as timelineId,\n            os_history.serverDate as date\n\n            FROM monitor_onsite_history AS os_history\n            INNER JOIN monitor_activity_onsite_entry AS entry\n            ON entry.id == os_history.entryId\n            INNER JOIN monitor_activity_period AS period\n            ON os_history.periodId = period.id\n            INNER JOIN monitor\n            ON monitor.id = period.monitorId\n            WHERE os_history.sensorId = ?\n            AND os_history.status IS NOT 'CANCELLED'\n            AND entry.status IS NOT 'CANCELLED'\n\n            UNION ALL\n\n            SELECT DISTINCT\n\n            scan.id as timelineId,\n            scan.date as date\n            \n            FROM monitor_activity_scan AS scan\n            INNER JOIN monitor\n            ON monitor.id = scan.monitorId\n            WHERE scan.type IS 'SUCCESS'\n            AND scan.sensorId = ?\n\n            UNION ALL\n\n            SELECT DISTINCT\n\n            form_page_report.id as timelineId,\n            form_page_report.clientDate as date\n\n            FROM form_page_report\n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            INNER JOIN form\n            ON monitor.formId = form.id\n            INNER JOIN form_page\n            ON form_page_report.pageId = form_page.id\n            WHERE form_page_report.clientDate IS NOT NULL\n            AND form_page_report.userId > 0 \n            AND form_page_report.proofSensorId > 0 \n            AND form_page_report.proofSensorId = ?\n            AND form_page_report.cancel = 0\n        ) AS timeline\n        WHERE date < ?\n        ORDER BY date DESC\n        LIMIT 1\n    ");
        query.bindLong(1, sensorId);
        query.bindLong(2, sensorId);
        query.bindLong(3, sensorId);
        Long timestamp = Converters.dateToTimestamp(date);
        // When dateToTimestamp gives null, position 4 goes through bindNull instead of bindLong.
        if (timestamp == null) {
            // In SQL, date < NULL is never true, so a null cut-off matches no rows.
            query.bindNull(4);
        } else {
            query.bindLong(4, timestamp.longValue());
        }
        // A fresh CancellationSignal is made per call, and false runs the query outside a
        // transaction.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new LookupCallable(0, this, query), continuation);
    }

    @Override
    public PagingSource<Integer, JalroTecQueryModel> getTimelinePagingSource(long sensorId) {
        // Three placeholders, one sensor id per branch. The last_history subquery groups history
        // by entry and takes MAX(clientDate); SQLite fills its bare id from the row holding that
        // maximum, giving each on-site row lastHistoryIdForEntry. token_authority has no ON
        // clause, so on-site rows appear only while a row with that authority exists, and DISTINCT
        // removes duplicates when several such rows exist. Scan and form rows fill that column
        // with 0, both status columns with 'NONE' and accountName with NULL, so all branches have
        // ten columns.
        v4.r_2 query = v4.r_2.a_2.a(3, "\n        SELECT DISTINCT\n\n        os_history.id as timelineId,\n        last_history.id AS lastHistoryIdForEntry,\n        os_history.serverDate as date,\n        'ONSITE' as timelineType,\n        os_history.status as historyEntryStatus,\n        entry.status as entryStatus,\n        os_history.userId as userId,\n        monitor.name as monitorName,\n        account.name as accountName,\n        os_history.sensorId as sensorId\n\n        FROM monitor_onsite_history AS os_history\n        INNER JOIN monitor_activity_onsite_entry AS entry\n        ON entry.id == os_history.entryId\n        INNER JOIN (\n            SELECT MAX(monitor_onsite_history.clientDate), monitor_onsite_history.entryId, monitor_onsite_history.id\n            FROM monitor_onsite_history\n            GROUP BY monitor_onsite_history.entryId\n        ) AS last_history\n        ON last_history.entryId = entry.id\n        INNER JOIN monitor_activity_period AS period\n        ON os_history.periodId = period.id\n        INNER JOIN account\n        ON account.id = os_history.accountId\n        INNER JOIN monitor\n        ON monitor.id = period.monitorId\n        INNER JOIN sensor\n        ON sensor.serverId = entry.sensorId\n        INNER JOIN token_authority\n        WHERE os_history.sensorId = ?\n        AND os_history.status IS NOT 'CANCELLED'\n        AND entry.status IS NOT 'CANCELLED'\n        AND sensor.onSiteAccessPoint = 1\n        AND token_authority.authority IS 'PERMISSION_SMARTPHONE_ONSITE'\n\n        UNION ALL\n\n        SELECT DISTINCT\n\n        scan.id as timelineId,\n        0 as lastHistoryIdForEntry,\n        scan.date as date,\n        'SENSOR_SCAN' as timelineType,\n        'NONE' as entryStatus,\n        'NONE' as historyEntryStatus,\n        scan.userId as userId,\n        monitor.name as monitorName,\n        NULL as accountName,\n        scan.sensorId as sensorId\n        \n        FROM monitor_activity_scan AS scan\n        INNER JOIN monitor\n        ON monitor.id = scan.monitorId\n        WHERE scan.type IS 'SUCCESS'\n        AND scan.sensorId = ?\n\n        UNION ALL\n\n        SELECT DISTINCT\n\n        form_page_report.id as timelineId,\n        0 as lastHistoryIdForEntry,\n        form_page_report.clientDate as date,\n        'FORM' as timelineType,\n        'NONE' as entryStatus,\n        'NONE' as historyEntryStatus,\n        form_page_report.userId as userId,\n        monitor.name as monitorName,\n        NULL as accountName,\n        form_page_report.proofSensorId as sensorId\n\n        FROM form_page_report\n        INNER JOIN monitor\n        ON form_page_report.monitorId = monitor.id\n        INNER JOIN form\n        ON monitor.formId = form.id\n        INNER JOIN form_page\n        ON form_page_report.pageId = form_page.id\n        WHERE form_page_report.clientDate IS NOT NULL\n        AND form_page_report.userId > 0 \n        AND form_page_report.proofSensorId > 0 \n        AND form_page_report.proofSensorId = ?\n        AND form_page_report.cancel = 0\n        \n        ORDER BY date DESC\n    ");
        query.bindLong(1, sensorId);
        query.bindLong(2, sensorId);
        query.bindLong(3, sensorId);
        // Names each of the eleven tables the query joins, in order of first appearance in the
        // SQL.
        String[] strArr = {"monitor_onsite_history", "monitor_activity_onsite_entry", "monitor_activity_period", "account", "monitor", "sensor", "token_authority", "monitor_activity_scan", "form_page_report", "form", "form_page"};
        // Captured for the anonymous subclass below, which reads the converters field through it.
        final TimelineDaoImpl timelineDaoImpl = this;
        return new x4.d_2<JalroTecQueryModel>(query, this.__db, strArr) {
            // Columns are read by their position in the SELECT list.
            @Override
            public final ArrayList e(Cursor cursor) {
                Long timestamp;
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Positions follow the first SELECT: 0 timelineId, 1 lastHistoryIdForEntry, 2
                    // date, 3 timelineType, 4 historyEntryStatus, 5 entryStatus, 6 userId, 7
                    // monitorName, 8 accountName, 9 sensorId. The scan and form branches list the
                    // two status columns in the other order, but both hold 'NONE', so results are
                    // the same.
                    long timelineId = cursor.getLong(0);
                    // Always 0 for scan and form rows.
                    long lastHistoryId = cursor.getLong(1);
                    // The form branch excludes NULL dates, but the other two branches do not, so a
                    // NULL date reaches fromTimestamp as a null timestamp.
                    if (cursor.isNull(2)) {
                        timestamp = null;
                    } else {
                        timestamp = Long.valueOf(cursor.getLong(2));
                    }
                    Converters converters = timelineDaoImpl.converters;
                    Date date = Converters.fromTimestamp(timestamp);
                    // Holds the literal 'ONSITE', 'SENSOR_SCAN' or 'FORM' set by the branch that
                    // produced the row.
                    TimelineContentType timelineType = Converters.toTimelineContentType(cursor.getString(3));
                    OnSiteEntryStatus historyEntryStatus = Converters.toOnSiteEntryStatus(cursor.getString(4));
                    OnSiteEntryStatus entryStatus = Converters.toOnSiteEntryStatus(cursor.getString(5));
                    long userId = cursor.getLong(6);
                    // monitorName and accountName are the only strings checked for NULL;
                    // accountName is NULL for every scan and form row.
                    String monitorName = cursor.isNull(7) ? null : cursor.getString(7);
                    String accountName = cursor.isNull(8) ? null : cursor.getString(8);
                    // Read from the row rather than taken from the method argument; the WHERE
                    // clause in each branch makes the two equal.
                    long rowSensorId = cursor.getLong(9);
                    // The constructor order differs from column order: the row's sensor id comes
                    // before userId, and entryStatus before historyEntryStatus.
                    arrayList.add(new JalroTecQueryModel(timelineId, lastHistoryId, date, rowSensorId, userId, monitorName, accountName, entryStatus, historyEntryStatus, timelineType));
                }
                return arrayList;
            }
        };
    }

    @Override
    public Object findNextDate(long sensorId, Date date, Continuation continuation) {
        // Mirrors findPreviousDate with date > cut-off and ascending order. For events at 100, 200
        // and 300 and a cut-off of 250 it yields 300, and a cut-off at or after 300 gives no row.
        v4.r_2 query = v4.r_2.a_2.a(4, "\n        SELECT DISTINCT date\n        FROM (\n            SELECT DISTINCT\n\n            os_history.id as timelineId,\n            os_history.serverDate as date\n\n            FROM monitor_onsite_history AS os_history\n            INNER JOIN monitor_activity_onsite_entry AS entry\n            ON entry.id == os_history.entryId\n            INNER JOIN monitor_activity_period AS period\n            ON os_history.periodId = period.id\n            INNER JOIN monitor\n            ON monitor.id = period.monitorId\n            WHERE os_history.sensorId = ?\n            AND os_history.status IS NOT 'CANCELLED'\n            AND entry.status IS NOT 'CANCELLED'\n\n            UNION ALL\n\n            SELECT DISTINCT\n\n            scan.id as timelineId,\n            scan.date as date\n            \n            FROM monitor_activity_scan AS scan\n            INNER JOIN monitor\n            ON monitor.id = scan.monitorId\n            WHERE scan.type IS 'SUCCESS'\n            AND scan.sensorId = ?\n\n            UNION ALL\n\n            SELECT DISTINCT\n\n            form_page_report.id as timelineId,\n            form_page_report.clientDate as date\n\n            FROM form_page_report\n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            INNER JOIN form\n            ON monitor.formId = form.id\n            INNER JOIN form_page\n            ON form_page_report.pageId = form_page.id\n            WHERE form_page_report.clientDate IS NOT NULL\n            AND form_page_report.userId > 0 \n            AND form_page_report.proofSensorId > 0 \n            AND form_page_report.proofSensorId = ?\n            AND form_page_report.cancel = 0\n        ) AS timeline\n        WHERE date > ?\n        ORDER BY date ASC\n        LIMIT 1\n    ");
        query.bindLong(1, sensorId);
        query.bindLong(2, sensorId);
        query.bindLong(3, sensorId);
        // When dateToTimestamp gives null, position 4 goes through bindNull instead of bindLong, as in
        // findPreviousDate.
        Long timestamp = Converters.dateToTimestamp(date);
        if (timestamp == null) {
            query.bindNull(4);
        } else {
            query.bindLong(4, timestamp.longValue());
        }
        // Runs like findPreviousDate, but wraps the query in ListLookupCallable with kind 0.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new ListLookupCallable(0, this, query), continuation);
    }
}
