/*
 * Runs the timeline queries against the app's Room database. Each query merges three activity
 * sources for one user, monitor and period in a UNION ALL subquery: sensor scans, non-cancelled
 * form reports with a client date, and period comments. The two date lookups pick the nearest date
 * on one side of a given date and run as suspending calls. The paging method returns a source
 * whose rows are mapped into TimelineQueryModel objects.
 */
package app.timeline;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import app.database.queries.DbQueryCallable;
import kotlin.coroutines.Continuation;

import converters.Converters;

import java.util.ArrayList;
import java.util.Date;

import net.cylerel.app.core.enums.TimelineContentType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.CoroutinesRoom;

import v4.RoomSqlQuery;

import x4.CursorPagingSource;

import androidx.room.util.CursorUtil;

public final class TimelineDaoImpl implements TimelineDao {

    public final Converters converters = new Converters();

    public final AppDatabase_Impl database;

    public TimelineDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object findNextDate(final long userId, final long monitorId, final long periodId, Date currentDate, Continuation groupContentEffect) {
        // Finds the earliest activity date strictly after currentDate. DISTINCT collapses equal
        // dates from different sources, and ORDER BY date ASC with LIMIT 1 keeps only the nearest
        // one.
        final RoomSqlQuery query = RoomSqlQuery.Companion.acquire(10, "\n        SELECT DISTINCT history.date\n\n        FROM (\n            SELECT DISTINCT\n\n            cast(scan.id as TEXT) as timelineId,\n            scan.date as date\n\n            FROM monitor_activity_scan AS scan\n            WHERE scan.userId = ?\n            AND scan.periodId = ?\n            AND scan.monitorId = ?\n\n            UNION ALL\n\n            SELECT DISTINCT\n\n            cast(form_page_report.id as TEXT) as timelineId,\n            form_page_report.clientDate as date\n\n            FROM form_page_report\n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            WHERE form_page_report.clientDate IS NOT NULL\n            AND form_page_report.userId = ?\n            AND form_page_report.monitorId = ?\n            AND form_page_report.periodId = ?\n            AND form_page_report.cancel = 0\n            AND monitor.strategy IS NOT 'UNSCHEDULED'\n\n            UNION ALL\n            \n            SELECT DISTINCT\n\n            comment.uuid as timelineId,\n            comment.date as date\n\n            FROM monitor_activity_period_comment AS comment\n            INNER JOIN monitor_activity_period AS period\n            ON period.id = comment.periodId\n            INNER JOIN monitor\n            ON monitor.id = period.monitorId\n            WHERE comment.userId = ?\n            AND comment.periodId = ?\n            AND monitor.id = ?\n         ) AS history\n         WHERE date > ?\n         ORDER BY date ASC\n         LIMIT 1\n    ");
        // Placeholders follow their order in the SQL, and that order differs by branch. Scans take
        // user, period, monitor; form reports take user, monitor, period; comments take user,
        // period, monitor; the tenth value is the date. Swapping these binds swaps ids with no
        // type error.
        query.bindLong(1, userId);
        query.bindLong(2, periodId);
        query.bindLong(3, monitorId);
        // The form branch uses INNER JOIN, so reports without a matching monitor row are left out.
        // IS NOT 'UNSCHEDULED' also keeps monitors whose strategy is NULL, which != would drop.
        query.bindLong(4, userId);
        query.bindLong(5, monitorId);
        query.bindLong(6, periodId);
        // Comments reach the monitor through their period row, so the ninth value filters the
        // joined monitor.id rather than a column of the comment.
        query.bindLong(7, userId);
        query.bindLong(8, periodId);
        query.bindLong(9, monitorId);
        // Dates are compared as the long values the converter produces. A null date binds NULL,
        // and since date > NULL is never true in SQL, the query returns no row.
        Long timestamp = Converters.dateToTimestamp(currentDate);
        if (timestamp == null) {
            query.bindNull(10);
        } else {
            query.bindLong(10, timestamp.longValue());
        }
        // The signal lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        DateQueryCallable dateQuery = new DateQueryCallable(0, this, query);
        // The false flag means no transaction wraps the read, and the date is delivered through
        // the continuation.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, dateQuery, groupContentEffect);
    }

    @Override
    public final Object findPreviousDate(final long userId, final long monitorId, final long periodId, Date currentDate, Continuation groupContentEffect) {
        // Mirrors findNextDate: date < ? with ORDER BY date DESC and LIMIT 1 gives the latest
        // activity date strictly before currentDate. The binds and the null handling are the same.
        final RoomSqlQuery query = RoomSqlQuery.Companion.acquire(10, "\n        SELECT DISTINCT history.date\n\n        FROM (\n            SELECT DISTINCT\n\n            cast(scan.id as TEXT) as timelineId,\n            scan.date as date\n\n            FROM monitor_activity_scan AS scan\n            WHERE scan.userId = ?\n            AND scan.periodId = ?\n            AND scan.monitorId = ?\n\n            UNION ALL\n\n            SELECT DISTINCT\n\n            cast(form_page_report.id as TEXT) as timelineId,\n            form_page_report.clientDate as date\n\n            FROM form_page_report\n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            WHERE form_page_report.clientDate IS NOT NULL\n            AND form_page_report.userId = ?\n            AND form_page_report.monitorId = ?\n            AND form_page_report.periodId = ?\n            AND form_page_report.cancel = 0\n            AND monitor.strategy IS NOT 'UNSCHEDULED'\n             \n            UNION ALL\n            \n            SELECT DISTINCT\n\n            comment.uuid as timelineId,\n            comment.date as date\n\n            FROM monitor_activity_period_comment AS comment\n            INNER JOIN monitor_activity_period AS period\n            ON period.id = comment.periodId\n            INNER JOIN monitor\n            ON monitor.id = period.monitorId\n            WHERE comment.userId = ?\n            AND comment.periodId = ?\n            AND monitor.id = ?\n         ) AS history\n         WHERE date < ?\n         ORDER BY date DESC\n         LIMIT 1\n    ");
        query.bindLong(1, userId);
        query.bindLong(2, periodId);
        query.bindLong(3, monitorId);
        query.bindLong(4, userId);
        query.bindLong(5, monitorId);
        query.bindLong(6, periodId);
        query.bindLong(7, userId);
        query.bindLong(8, periodId);
        query.bindLong(9, monitorId);
        Long timestamp = Converters.dateToTimestamp(currentDate);
        if (timestamp == null) {
            query.bindNull(10);
        } else {
            query.bindLong(10, timestamp.longValue());
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        DbQueryCallable dateQuery = new DbQueryCallable(1, this, query);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, dateQuery, groupContentEffect);
    }

    @Override
    public final PagingSource<Integer, TimelineQueryModel> getTimelinePagingSource(final long userId, final long monitorId, final long periodId) {
        // Lists every timeline entry newest first, with literal columns tagging each branch with
        // its content type. Scans carry 'NONE' as strategy and an empty comment, and comments
        // carry sensorId 0 and their message. A compound SELECT takes its column names from the
        // first branch, so the message comes out as comment.
        final RoomSqlQuery query = RoomSqlQuery.Companion.acquire(9, "\n        SELECT DISTINCT history.*\n\n        FROM (\n            SELECT DISTINCT\n\n            cast(scan.id as TEXT) as timelineId,\n            scan.date as date,\n            'SENSOR_SCAN' as timelineContentType,\n            'NONE' as monitorStrategy,\n            scan.sensorId as sensorId,\n            '' as comment\n\n            FROM monitor_activity_scan AS scan\n            WHERE scan.userId = ?\n            AND scan.periodId = ?\n            AND scan.monitorId = ?\n\n            UNION ALL\n\n            SELECT DISTINCT\n\n            cast(form_page_report.id as TEXT) as timelineId,\n            form_page_report.clientDate as date,\n            'FORM' as timelineContentType,\n            monitor.strategy as monitorStrategy,\n            form_page_report.proofSensorId as sensorId,\n            '' as comment\n\n            FROM form_page_report\n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            WHERE form_page_report.clientDate IS NOT NULL\n            AND form_page_report.userId = ?\n            AND form_page_report.monitorId = ?\n            AND form_page_report.periodId = ?\n            AND form_page_report.cancel = 0\n            AND monitor.strategy IS NOT 'UNSCHEDULED'\n             \n            UNION ALL\n            \n            SELECT DISTINCT\n\n            comment.uuid as timelineId,\n            comment.date as date,\n            'TASK_COMMENT' as timelineContentType,\n            monitor.strategy as monitorStrategy,\n            0 as sensorId,\n            comment.message as taskComment\n\n            FROM monitor_activity_period_comment AS comment\n            INNER JOIN monitor_activity_period AS period\n            ON period.id = comment.periodId\n            INNER JOIN monitor\n            ON monitor.id = period.monitorId\n            WHERE comment.userId = ?\n            AND comment.periodId = ?\n            AND monitor.id = ?\n         ) AS history\n         ORDER BY date DESC\n    ");
        // Same bind order as the date lookups but without the date, so there are nine
        // placeholders.
        query.bindLong(1, userId);
        query.bindLong(2, periodId);
        query.bindLong(3, monitorId);
        query.bindLong(4, userId);
        query.bindLong(5, monitorId);
        query.bindLong(6, periodId);
        query.bindLong(7, userId);
        query.bindLong(8, periodId);
        query.bindLong(9, monitorId);
        // Names every table the query reads, including those used only in joins, and hands them to
        // the paging source along with the query.
        String[] observedTables = {"monitor_activity_scan", "form_page_report", "monitor", "monitor_activity_period_comment",
                "monitor_activity_period"};
        return new CursorPagingSource<TimelineQueryModel>(query, this.database, observedTables) {
            @Override
            public final ArrayList convertRows(Cursor cursor) {
                // Column indexes are looked up once per page by name, and a missing column throws
                // instead of reading the wrong index.
                int timelineIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelineId");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timelineContentType");
                int strategyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "monitorStrategy");
                int sensorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sensorId");
                int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                // Sized to the cursor's row count so the list does not grow while it fills.
                ArrayList arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String timelineId = cursor.getString(timelineIdIndex);
                    // SQL NULL stays a null Long instead of being read as 0.
                    Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                    Converters converters = TimelineDaoImpl.this.converters;
                    Date date = Converters.fromTimestamp(timestamp);
                    // A row whose date converts to null aborts the whole page with
                    // IllegalStateException rather than being skipped.
                    if (date == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    // For a comment row the type string is 'TASK_COMMENT' and the strategy is that
                    // monitor's value, and both are converted from text.
                    TimelineContentType contentType = Converters.toTimelineContentType(cursor.getString(contentTypeIndex));
                    MonitorProgressCalculationStrategy strategy = Converters.toMonitorStrategy(cursor.getString(strategyIndex));
                    // sensorId and comment stay nullable. A scan row gives its sensor id and an
                    // empty comment, and a comment row gives sensor 0 and its message.
                    arrayList.add(new TimelineQueryModel(timelineId, date, contentType, strategy, cursor.isNull(sensorIdIndex) ? null : Long.valueOf(cursor.getLong(sensorIdIndex)), cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex)));
                }
                return arrayList;
            }
        };
    }
}
