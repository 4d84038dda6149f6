/*
 * Builds observable queries over form reports of active unscheduled monitors, narrowed by a
 * form-name fragment, an optional date range and a list of account ids. Each method writes one
 * placeholder per id into two IN lists, takes a statement sized to all its parameters and binds
 * them in SQL order. It then hands the statement to CoroutinesRoom.createFlow with the tables the
 * query reads, so the flow re-runs its callable when any of them changes. observeTimeline and
 * observePendingTimelineItems map rows through ActivityScanTask, while observeTimelineItems maps
 * them inline into TimelineItem.
 */
package app.database.monitor;

import androidx.room.CoroutinesRoom;

import androidx.room.util.StringUtil;


import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import app.sync.dao.SyncKeyUtils;

import solvelin.MultiCallback;

import app.monitor.ActivityScanTask;

import converters.Converters;
import kotlinx.coroutines.flow.Flow;

public final class TimelineDao_Impl implements TimelineDao {
    /**
     * The database every query runs against. The inline callable in observeTimelineItems reads it
     * through the outer instance each time the flow re-runs.
     */
    public final AppDatabase_Impl database;

    public TimelineDao_Impl(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
    }

    @Override // app.database.monitor.TimelineDao
    public final Flow observeTimeline(String str, Date date, Date date2, List list) {
        String str2 = "monitor_to_account";
        // The inner query groups reports into one row per formReportId, with the newest
        // createdDate and a report count. Rows need non-empty client, server and created dates, a
        // positive userId and cancel = 0. Placeholder 1 is the search identifier, 2 the name
        // fragment, and 3 to 6 the date bounds.
        StringBuilder sb = StringUtil.newStringBuilder().append("\n        SELECT DISTINCT \n\n        form_page_report.timelineId,\n        form_page_report.formReportId,\n        form_page_report.formId,\n        form_page_report.formName,\n        form_page_report.monitorId,\n        form_page_report.monitorName,\n        form_page_report.eventUuid,\n        form_page_report.date,\n        form_page_report.userId,\n        form_page_report.numReports\n\n        FROM(\n            SELECT DISTINCT\n            \n            form_page_report.formReportId as timelineId,\n            form_page_report.formReportId as formReportId,\n            form_page_report.eventUuid as eventUuid,\n            monitor.id as monitorId,\n            monitor.name as monitorName,\n            form.name as formName,\n            monitor.formId as formId,\n            form_page_report.userId as userId,\n            MAX(form_page_report.createdDate) as date,\n            COUNT(form_page_report.id) as numReports\n\n            FROM form_page_report_search\n            INNER JOIN form_page_report\n            ON form_page_report_search.formReportId = form_page_report.formReportId\n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            INNER JOIN monitor_to_account\n            ON monitor.id = monitor_to_account.monitorId\n            INNER JOIN form\n            ON monitor.formId = form.id\n            WHERE monitor.status IS 'ACTIVE'\n            AND monitor.strategy IS 'UNSCHEDULED'\n            AND form_page_report.clientDate IS NOT NULL\n            AND form_page_report.clientDate != ''\n            AND form_page_report.serverDate IS NOT NULL\n            AND form_page_report.serverDate != ''\n            AND form_page_report.createdDate IS NOT NULL\n            AND form_page_report.createdDate != ''\n            AND form_page_report.userId > 0\n            AND form_page_report.cancel = 0\n            AND form_page_report_search.identifier = ?\n            AND lower(form.name) LIKE '%' || ? || '%' \n            AND (? IS NULL OR form_page_report.createdDate >= ?) \n            AND (? IS NULL OR form_page_report.createdDate <= ?)\n            AND (-1 IN (");
        int size = list.size();
        // -1 IN (ids) is true when the list contains -1, which lets every account through.
        // Otherwise monitor_to_account.accountId must be one of the ids.
        StringUtil.appendPlaceholders(sb, size);
        sb.append(") OR monitor_to_account.accountId IN (");
        // The argument count adds the n ids of the first list, the six fixed parameters and
        // whatever SyncKeyUtils.appendItems returns after being handed the closing parentheses and
        // the GROUP BY text.
        int size2 = list.size() + 6 + SyncKeyUtils.appendItems(list, sb, "))", "\n", "            GROUP BY form_page_report.formReportId");
        sb.append("\n").append("        ) AS form_page_report").append("\n").append(
                "        ORDER BY form_page_report.date DESC");
        String appendUtil = sb.append("\n").append("    ").toString();
        TreeMap<Integer, r_2> roomSQLiteQueryPool = r_2.y;
        r_2 statement = r_2.a_2.a(size2, appendUtil);
        // Index 1 takes a fixed identifier matched against form_page_report_search. The caller's
        // str is the name fragment at index 2.
        statement.bindString(1, "unscheduled_timeline");
        statement.bindString(2, str);
        // Each date is bound twice, once for the IS NULL test and once for the comparison. When
        // the converter yields null, both get NULL and that bound drops out. Giving the same date
        // for both ends keeps only reports created at that exact timestamp.
        Long startTime = Converters.dateToTimestamp(date);
        if (startTime == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, startTime.longValue());
        }
        Long startTime2 = Converters.dateToTimestamp(date);
        if (startTime2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, startTime2.longValue());
        }
        Long endTime = Converters.dateToTimestamp(date2);
        if (endTime == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, endTime.longValue());
        }
        Long endTime2 = Converters.dateToTimestamp(date2);
        if (endTime2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, endTime2.longValue());
        }
        // the account ids are bound twice: once for each IN list
        int i2 = 7;
        for (Long l : (List<Long>) list) {
            i2 = MultiCallback.bindAndSum(l, statement, i2, i2, 1);
        }
        // The second list starts right after the first: with ids [4, 9], the first IN list takes
        // indexes 7 and 8 and this one takes 9 and 10.
        int i3 = size + 7;
        for (Long l2 : (List<Long>) list) {
            i3 = MultiCallback.bindAndSum(l2, statement, i3, i3, 1);
        }
        // form_page_report_search is listed because the query joins it. A table missing from this
        // list would not refresh the flow when it changes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"form_page_report_search", "form_page_report", "monitor", str2, "form"}, new ActivityScanTask(1, this, statement));
    }

    @Override // app.database.monitor.TimelineDao
    public final Flow<List<TimelineItem>> observeTimelineItems(String str, Date date, Date date2, List<Long> list) {
        String str2 = "monitor_to_account";
        // The same query as observeTimeline without the search-table join and its identifier, so
        // every index moves down one: the name fragment is at 1, the dates at 2 to 5 and the ids
        // from 6.
        StringBuilder sb = StringUtil.newStringBuilder().append("\n        SELECT DISTINCT \n\n        form_page_report.timelineId,\n        form_page_report.formReportId,\n        form_page_report.formId,\n        form_page_report.formName,\n        form_page_report.monitorId,\n        form_page_report.monitorName,\n        form_page_report.eventUuid,\n        form_page_report.date,\n        form_page_report.userId,\n        form_page_report.numReports\n\n        FROM(\n            SELECT DISTINCT\n            \n            form_page_report.formReportId as timelineId,\n            form_page_report.formReportId as formReportId,\n            form_page_report.eventUuid as eventUuid,\n            monitor.id as monitorId,\n            monitor.name as monitorName,\n            form.name as formName,\n            monitor.formId as formId,\n            form_page_report.userId as userId,\n            MAX(form_page_report.createdDate) as date,\n            COUNT(form_page_report.id) as numReports\n\n            FROM form_page_report\n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            INNER JOIN monitor_to_account\n            ON monitor.id = monitor_to_account.monitorId\n            INNER JOIN form\n            ON monitor.formId = form.id\n            WHERE monitor.status IS 'ACTIVE'\n            AND monitor.strategy IS 'UNSCHEDULED'\n            AND form_page_report.clientDate IS NOT NULL\n            AND form_page_report.clientDate != ''\n            AND form_page_report.serverDate IS NOT NULL\n            AND form_page_report.serverDate != ''\n            AND form_page_report.createdDate IS NOT NULL\n            AND form_page_report.createdDate != ''\n            AND form_page_report.userId > 0\n            AND form_page_report.cancel = 0\n            AND lower(form.name) LIKE '%' || ? || '%' \n            AND (? IS NULL OR form_page_report.createdDate >= ?) \n            AND (? IS NULL OR form_page_report.createdDate <= ?)\n            AND (-1 IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(") OR monitor_to_account.accountId IN (");
        // Five fixed parameters instead of six, matching the missing identifier.
        int size2 = list.size() + 5 + SyncKeyUtils.appendItems(list, sb, "))", "\n", "            GROUP BY form_page_report.formReportId");
        sb.append("\n").append("        ) AS form_page_report").append("\n").append(
                "        ORDER BY form_page_report.date DESC");
        sb.append("\n");
        // After sorting newest first, only the 200 most recent report groups are returned.
        sb.append("        LIMIT 200");
        sb.append("\n");
        sb.append("    ");
        String sb2 = sb.toString();
        TreeMap<Integer, r_2> roomSQLiteQueryPool = r_2.y;
        // Final so the anonymous callable below can capture it and run it again on each refresh.
        final r_2 statement = r_2.a_2.a(size2, sb2);
        statement.bindString(1, str);
        Long startTime = Converters.dateToTimestamp(date);
        if (startTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, startTime.longValue());
        }
        Long startTime2 = Converters.dateToTimestamp(date);
        if (startTime2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, startTime2.longValue());
        }
        Long endTime = Converters.dateToTimestamp(date2);
        if (endTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, endTime.longValue());
        }
        Long endTime2 = Converters.dateToTimestamp(date2);
        if (endTime2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, endTime2.longValue());
        }
        // the account ids are bound twice: once for each IN list
        int i2 = 6;
        for (Long l : list) {
            i2 = MultiCallback.bindAndSum(l, statement, i2, i2, 1);
        }
        // With ids [4, 9], the first IN list takes indexes 6 and 7 and this loop takes 8 and 9.
        int i3 = size + 6;
        for (Long l2 : list) {
            i3 = MultiCallback.bindAndSum(l2, statement, i3, i3, 1);
        }
        // Only four tables are watched, since form_page_report_search is not read by this query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"form_page_report", "monitor", str2, "form"}, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = androidx.room.util.DBUtil.query(TimelineDao_Impl.this.database, statement, false);
                ArrayList list1;
                try {
                    // Presized from the row count, which LIMIT keeps at 200 or fewer.
                    list1 = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long l5 = cursor.getLong(0);
                        long l6 = cursor.getLong(1);
                        long l7 = cursor.getLong(2);
                        boolean z = cursor.isNull(3);
                        Long l8 = null;
                        String s2 = z ? null : cursor.getString(3);
                        long l9 = cursor.getLong(4);
                        String s3 = cursor.isNull(5) ? null : cursor.getString(5);
                        // eventUuid is read without a NULL check, unlike formName and monitorName
                        // at columns 3 and 5.
                        String string = cursor.getString(6);
                        if (!cursor.isNull(7)) {
                            l8 = cursor.getLong(7);
                        }
                        // Column 7 is MAX(createdDate); a NULL there passes null to the converter.
                        Date date3 = Converters.timestampToDate(l8);
                        long l10 = cursor.getLong(8);
                        int i4 = cursor.getInt(9);
                        // Arguments follow the constructor, not column order: timelineId (0), date
                        // (7), userId (8), monitorId (4), monitorName (5), formId (2),
                        // formReportId (1), formName (3), eventUuid (6), numReports (9).
                        list1.add(new TimelineItem(l5, date3, l10, l9, s3, l7, l6, s2, string, i4));
                    }
                } finally {
                    cursor.close();
                }
                return list1;
            }

            // the query stays bound while the flow is observed and is released with this callable
            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    @Override // app.database.monitor.TimelineDao
    public final Flow<List<TimelineItem>> observePendingTimelineItems(String str, Date date, Date date2, List<Long> list) {
        // observeTimelineItems' columns, one row per event: the reports made here (CLIENT) with
        // every page of the form completed (a client date) and no server date yet, newest
        // completion first; the name at 1, the completion dates at 2 to 5, the ids twice from 6.
        StringBuilder sb = StringUtil.newStringBuilder().append("\n        SELECT MIN(form_page_report.id), form_page_report.formReportId, monitor.formId, form.name,\n        monitor.id, monitor.name, form_page_report.eventUuid, MAX(form_page_report.clientDate) AS date,\n        form_page_report.userId, COUNT(DISTINCT form_page_report.id)\n        FROM form_page_report\n        INNER JOIN monitor\n        ON form_page_report.monitorId = monitor.id\n        INNER JOIN monitor_to_account\n        ON monitor.id = monitor_to_account.monitorId\n        INNER JOIN form\n        ON monitor.formId = form.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.strategy IS 'UNSCHEDULED'\n        AND form_page_report.creationType IS 'CLIENT'\n        AND form_page_report.clientDate IS NOT NULL\n        AND form_page_report.serverDate IS NULL\n        AND form_page_report.cancel = 0\n        AND lower(form.name) LIKE '%' || ? || '%'\n        AND (? IS NULL OR form_page_report.clientDate >= ?)\n        AND (? IS NULL OR form_page_report.clientDate <= ?)\n        AND (-1 IN (");
        // Placeholders are written directly for both lists, so the parameter count is simply 5 +
        // 2n.
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(") OR monitor_to_account.accountId IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        // An event is kept only if its reports cover as many distinct pages as the form has. For a
        // three-page form with reports on pages 1 and 2, the test is 2 >= 3 and the event is left
        // out. No LIMIT applies here.
        sb.append("))\n        GROUP BY form_page_report.eventUuid\n        HAVING COUNT(DISTINCT form_page_report.pageId) >= (SELECT COUNT(*) FROM form_page WHERE form_page.formId = monitor.formId)\n        ORDER BY date DESC");
        // With two ids this is 9 parameters: 1 for the name, 4 for the dates and 4 for the ids.
        final r_2 statement = r_2.a_2.a(5 + 2 * list.size(), sb.toString());
        statement.bindString(1, str);
        Long[] dates = {Converters.dateToTimestamp(date), Converters.dateToTimestamp(date2)};
        // Indexes 2 and 3 take the start date and indexes 4 and 5 the end date, because (i - 2) /
        // 2 gives 0, 0, 1, 1.
        for (int i = 2; i <= 5; i++) {
            if (dates[(i - 2) / 2] == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, dates[(i - 2) / 2]);
            }
        }
        // The modulo walks the ids twice: with [10, 20], indexes 6 to 9 get 10, 20, 10, 20. An
        // empty list binds nothing here.
        for (int i = 0; i < 2 * list.size(); i++) {
            statement.bindLong(6 + i, list.get(i % list.size()));
        }
        // form_page is watched too because the HAVING clause counts its rows, so adding or
        // removing a page re-runs the query.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"form_page_report", "monitor", "monitor_to_account", "form", "form_page"}, (Callable) new ActivityScanTask(1, this, statement));
    }
}
