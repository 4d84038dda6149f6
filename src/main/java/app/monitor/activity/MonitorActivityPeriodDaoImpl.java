/*
 * Data-access class that runs read queries over the monitor and monitor activity period tables and
 * returns each result set as a Flow. Callers filter by search text, start and end date bounds,
 * monitor type, status, whether comments exist, and a sort order. loadActivityRecords and
 * loadActivityEntries build their SQL at run time, because the id list fills three IN clauses.
 * loadActivityRecordsByStatus and countActivityRecords use fixed SQL and fixed argument counts.
 * Every method acquires a RoomSqlQuery, binds values in placeholder order, and passes it to
 * FlowQueries.create with the names of the tables it reads and a Callable that turns cursor rows
 * into models. sortOrderName supplies the text that every ORDER BY CASE chain compares against.
 */
package app.monitor.activity;

import data.FlowQueries;

import app.monitor.dao.OnSiteBelnoRixQueryModel;

import app.monitor.dao.BelnoRixQueryModel;

import listconverters.LongListConverter;

import sql.SqlBuilder;

import app.dao.MultiCallback;

import android.database.Cursor;

import com.google.firebase.AppendUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import converters.Converters;

import app.sync.dao.SyncKeyUtils;

import sort.SortOrder;

import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.configuration.monitor.MonitorType;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

import cursor.CursorUtil2;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.framework.FrameworkHashUtil;

/**
 * Each query method shares one database handle and builds its own bound query per call, so
 * separate calls keep no state between them.
 */
public final class MonitorActivityPeriodDaoImpl implements ActivityDao {
    /**
     * Used twice per query: FlowQueries.create receives it with the table list, and the
     * row-mapping callables open their cursor through it.
     */
    public final AppDatabase_Impl database;

    /**
     * Turns a SortOrder into the text bound into the ORDER BY CASE chains. Only MONITOR_NAME_*,
     * DATE_ENDED_* and DATE_STARTED_* match a CASE branch. Any other name leaves every CASE NULL,
     * so rows fall back to period id descending. Example: NAME_ASCENDING (ordinal 4) matches no
     * branch, so a result with periods 7, 9 and 3 comes back as 9, 7, 3.
     */
    public static String sortOrderName(SortOrder sortOrder) {
        // The mapping goes by position in the enum, not by constant name, so reordering or
        // inserting SortOrder constants changes which string comes out. A null sortOrder throws
        // NullPointerException here, before any branch is tested.
        int ordinal = sortOrder.ordinal();
        if (ordinal == 0) {
            return "DATE_MODIFIED_DESCENDING";
        }
        if (ordinal == 1) {
            return "DATE_MODIFIED_ASCENDING";
        }
        if (ordinal == 2) {
            return "DATE_CREATED_DESCENDING";
        }
        if (ordinal == 3) {
            return "DATE_CREATED_ASCENDING";
        }
        if (ordinal == 4) {
            return "NAME_ASCENDING";
        }
        if (ordinal == 5) {
            return "NAME_DESCENDING";
        }
        if (ordinal == 6) {
            return "MONITOR_NAME_ASCENDING";
        }
        if (ordinal == 7) {
            return "MONITOR_NAME_DESCENDING";
        }
        if (ordinal == 8) {
            return "DATE_ENDED_DESCENDING";
        }
        if (ordinal == 9) {
            return "DATE_ENDED_ASCENDING";
        }
        if (ordinal == 10) {
            return "DATE_STARTED_DESCENDING";
        }
        if (ordinal == 11) {
            return "DATE_STARTED_ASCENDING";
        }
        // Reached only for an ordinal above 11, that is, a constant added to SortOrder without a
        // matching branch here.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + sortOrder);
    }

    public MonitorActivityPeriodDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
    }

    /**
     * Builds the query over monitor_activity_period_search rows tagged "task_search". It is
     * limited to active, scheduled monitors and further filtered by search text, dates, type, the
     * id list, status and comments. It has no row limit. The placeholder count is 24 plus three
     * times the number of ids, because the id list is written out three times.
     */
    @Override
    public Flow loadActivityRecords(String searchTerm, Date startAfter, Date startBefore, Date endAfter, Date endBefore, MonitorType scheduleType, List groupsIds, MonitorActivityPeriodStatus status, boolean hasComments, SortOrder sort) {
        // SELECT DISTINCT collapses the duplicate rows that the LEFT JOINs on scans and form
        // reports produce when a period has several of them; none of their columns are selected.
        // Each optional date filter takes two placeholders, and so does the type filter. The
        // builder stops right after "-1 IN (" so the id placeholders can be appended next.
        StringBuilder sb = SqlBuilder.start("\n        SELECT DISTINCT\n\n        monitor.id AS monitorId,\n        monitor_activity_period.id AS periodId,\n        monitor.name AS name,\n        monitor.location AS location,\n        monitor_activity.type AS type,\n        monitor.strategy AS strategy,\n        monitor.repeat AS monitorRepeat,\n        monitor_activity_period.status AS status,\n        monitor_activity_period.kpiReached AS kpiReached,\n        monitor_activity_period.minimumKpi AS minimumKpi,\n        monitor_activity_period.startDate AS startDate,\n        monitor_activity_period.endDate AS endDate,\n        monitor_activity_period.formId AS formId,\n        monitor_activity_period.periodComplete AS periodComplete,\n        monitor_activity_period.formReportId AS formReportId,\n        monitor_activity_period.sensorIds AS sensorIds,\n        monitor_activity_period.expected AS expected,\n        monitor_activity_period.done AS done,\n        monitor_activity_period.totalSensors AS totalSensors\n        \n        FROM monitor_activity_period_search\n        INNER JOIN monitor_activity_period\n        ON monitor_activity_period_search.periodId = monitor_activity_period.id\n        INNER JOIN monitor\n        ON monitor_activity_period.monitorId = monitor.id\n        INNER JOIN monitor_activity\n        ON monitor_activity.monitorId = monitor_activity_period.monitorId\n        LEFT JOIN monitor_activity_scan AS scans\n        ON scans.periodId = monitor_activity_period.id\n        LEFT JOIN form_page_report\n        ON form_page_report.periodId = monitor_activity_period.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.id IN (\n            SELECT DISTINCT id \n            FROM monitor \n            WHERE lower(monitor.name) LIKE '%' || ? || '%' \n            OR lower(monitor.description) LIKE '%' || ? || '%'\n            OR lower(monitor.location) LIKE '%' || ? || '%'\n        )\n        AND monitor_activity_period_search.identifier = ?\n        AND monitor.strategy IS NOT 'UNSCHEDULED'\n        AND (? IS NULL OR monitor_activity_period.startDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.startDate <= ?)\n        AND (? IS NULL OR monitor_activity_period.endDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.endDate <= ?)\n        AND (? IS 'NONE' OR monitor.type IS ?)\n        AND (-1 IN (");
        // First id list. A -1 anywhere in groupsIds makes this clause true for every row, so the
        // scan and report user checks no longer narrow the result. The returned count is used
        // later as the length of all three lists.
        int groupCount = SyncKeyUtils.appendListPlaceholders(groupsIds, sb, ") ", "\n", "            OR (scans.type IS 'SUCCESS' AND scans.userId IN (");
        // Second copy of the ids: a period qualifies if a SUCCESS scan on it was made by one of
        // these users.
        int scanCount = SyncKeyUtils.appendListPlaceholders(groupsIds, sb, "))", "\n", "            OR (form_page_report.serverDate IS NOT NULL");
        // Third branch: a form page report on the period that has a server date and is not
        // cancelled.
        FrameworkHashUtil.appendAll(sb, "\n", "                AND form_page_report.cancel = 0", "\n",
                "                AND form_page_report.userId IN (");
        // Third copy of the ids, matched against the report's userId. The three branches are
        // joined with OR, so any one of them admits the period.
        int reportCount = SyncKeyUtils.appendListPlaceholders(groupsIds, sb, ")))", "\n", "        AND (");
        // Three status placeholders follow. Binding 'NONE' switches the filter off. Any text other
        // than NONE, COMPLETE or RUNNING makes all three branches false and removes every row.
        FrameworkHashUtil.appendAll(sb, "?", " IS 'NONE' ", "\n", "            OR (");
        // 'COMPLETE' admits COMPLETE, ALERT and INTERRUPTED periods, and also RUNNING periods
        // whose end has already passed.
        FrameworkHashUtil.appendAll(sb, "?", " IS 'COMPLETE' ", "\n",
                "                    AND (monitor_activity_period.status IS 'COMPLETE' ");
        FrameworkHashUtil.appendAll(sb, "\n",
                "                        OR monitor_activity_period.status IS 'ALERT' ", "\n",
                "                        OR monitor_activity_period.status IS 'INTERRUPTED' ");
        // strftime('%s','now') gives seconds since the epoch, and the * 1000 puts it on the same
        // millisecond scale as endDate. A RUNNING period with endDate below now is therefore
        // treated as finished.
        FrameworkHashUtil.appendAll(sb, "\n",
                "                        OR (monitor_activity_period.status IS 'RUNNING' AND monitor_activity_period.endDate < strftime('%s', 'now') * 1000)))",
                "\n", "            OR (");
        // 'RUNNING' admits only RUNNING periods whose endDate is now or later. Together with the
        // COMPLETE branch, every RUNNING period falls into exactly one of the two, split at the
        // current time.
        FrameworkHashUtil.appendAll(sb, "?", " IS 'RUNNING' ", "\n",
                "                    AND monitor_activity_period.status IS 'RUNNING' ");
        FrameworkHashUtil.appendAll(sb, "\n",
                "                    AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000))", "\n",
                "        AND (");
        // Comment filter: binding 0 makes the clause true; binding 1 requires at least one comment
        // row for the period. LIMIT 1 lets the EXISTS check stop at the first match.
        FrameworkHashUtil.appendAll(sb, "?", " = 0 OR EXISTS (", "\n", "            SELECT *");
        FrameworkHashUtil.appendAll(sb, "\n", "            FROM monitor_activity_period_comment", "\n",
                "            WHERE monitor_activity_period_comment.periodId = monitor_activity_period.id");
        FrameworkHashUtil.appendAll(sb, "\n", "            LIMIT 1", "\n", "        ))");
        // Each CASE yields NULL unless the bound sort name matches it, so at most one key actually
        // orders the rows. The final period id DESC sorts ties and also handles sort names that
        // match no CASE.
        FrameworkHashUtil.appendAll(sb, "\n", "        ORDER BY ", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'MONITOR_NAME_ASCENDING' THEN monitor.name END COLLATE NOCASE ASC,", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'MONITOR_NAME_DESCENDING' THEN monitor.name END COLLATE NOCASE DESC,", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_ENDED_ASCENDING' THEN monitor_activity_period.endDate END ASC,", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_ENDED_DESCENDING' THEN monitor_activity_period.endDate END DESC,", "\n",
                "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_STARTED_ASCENDING' THEN monitor_activity_period.startDate END ASC,", "\n",
                "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_STARTED_DESCENDING' THEN monitor_activity_period.startDate END DESC, ", "\n",
                "        monitor_activity_period.id DESC");
        // Produces the final SQL text from the builder, which is passed with the argument count to
        // acquire.
        String join = AppendUtil.join("\n", "    ", sb);
        // Position of the last sort placeholder before the second and third id lists are counted:
        // 24 fixed slots plus the first list. With 2 ids this is 26, and adding the other two
        // lists gives 30.
        int lastSortIndex = groupCount + 24;
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryMap;
        // Argument count = 24 fixed placeholders + the three list lengths. Example: groupsIds [5,
        // 8] gives 2 + 26 + 2 = 30 slots.
        final RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(scanCount + lastSortIndex + reportCount, join);
        // Slots 1 to 3 carry the same search term for the name, description and location LIKE
        // tests. A monitor matches if any one of the three contains it.
        acquire.bindString(1, searchTerm);
        acquire.bindString(2, searchTerm);
        acquire.bindString(3, searchTerm);
        // Slot 4 picks which tagged rows of monitor_activity_period_search take part.
        // countActivityRecords binds "onsite_search" in the same place.
        acquire.bindString(4, "task_search");
        // Each date bound is bound twice, to the "? IS NULL" test and to the comparison. A null
        // Date binds NULL to both, which makes the clause true and switches that bound off. Slots
        // 5 to 12 hold startAfter, startBefore, endAfter and endBefore in that order.
        Long timestamp = Converters.toTimestamp(startAfter);
        if (timestamp == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindLong(5, timestamp.longValue());
        }
        Long timestamp2 = Converters.toTimestamp(startAfter);
        if (timestamp2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindLong(6, timestamp2.longValue());
        }
        Long timestamp3 = Converters.toTimestamp(startBefore);
        if (timestamp3 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindLong(7, timestamp3.longValue());
        }
        Long timestamp4 = Converters.toTimestamp(startBefore);
        if (timestamp4 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindLong(8, timestamp4.longValue());
        }
        Long timestamp5 = Converters.toTimestamp(endAfter);
        if (timestamp5 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindLong(9, timestamp5.longValue());
        }
        Long timestamp6 = Converters.toTimestamp(endAfter);
        if (timestamp6 == null) {
            acquire.bindNull(10);
        } else {
            acquire.bindLong(10, timestamp6.longValue());
        }
        Long timestamp7 = Converters.toTimestamp(endBefore);
        if (timestamp7 == null) {
            acquire.bindNull(11);
        } else {
            acquire.bindLong(11, timestamp7.longValue());
        }
        Long timestamp8 = Converters.toTimestamp(endBefore);
        if (timestamp8 == null) {
            acquire.bindNull(12);
        } else {
            acquire.bindLong(12, timestamp8.longValue());
        }
        // Slots 13 and 14 hold the monitor type text; when it equals 'NONE', the type test is
        // skipped.
        acquire.bindString(13, Converters.monitorTypeName(scheduleType));
        acquire.bindString(14, Converters.monitorTypeName(scheduleType));
        // The id list fills three IN clauses, bound one after another.
        int index = 15;
        // groupsIds is a raw List, so an element that is not a Long fails here with
        // ClassCastException. The value bindNext returns becomes the next slot.
        for (Long l : (List<Long>) groupsIds) {
            index = MultiCallback.bindNext(l, acquire, index, index, 1);
        }
        // The scan list start comes from groupCount rather than from the loop's final index, so
        // the three lists line up only because all three were built from the same groupsIds.
        // Example: 2 ids put scan slots at 17 and 18.
        int scanStart = 15 + groupCount;
        Iterator iterator = groupsIds.iterator();
        int scanIndex = scanStart;
        while (iterator.hasNext()) {
            scanIndex = MultiCallback.bindNext((Long) iterator.next(), acquire, scanIndex, scanIndex, 1);
        }
        // Report ids start right after the scan ids. Example: 2 ids put them at 19 and 20.
        int reportStart = scanStart + groupCount;
        Iterator iterator1 = groupsIds.iterator();
        int reportIndex = reportStart;
        while (iterator1.hasNext()) {
            reportIndex = MultiCallback.bindNext((Long) iterator1.next(), acquire, reportIndex, reportIndex, 1);
        }
        // The first status slot comes right after the third list, at 15 + 3n. With 2 ids that is
        // slot 21. The next lines write the same positions as k + 3 × groupCount.
        acquire.bindString(reportStart + groupCount, Converters.statusName(status));
        // Second and third status slots: 16 + 3n and 17 + 3n, which are 22 and 23 for 2 ids.
        acquire.bindString(groupCount + 16 + groupCount + groupCount, Converters.statusName(status));
        acquire.bindString(groupCount + 17 + groupCount + groupCount, Converters.statusName(status));
        // hasComments goes to 18 + 3n (24 for 2 ids) as 1 or 0, matching the "? = 0" test.
        acquire.bindLong(groupCount + 18 + groupCount + groupCount, hasComments ? 1L : 0L);
        // The same sort name fills all six CASE placeholders, 19 + 3n through 24 + 3n, so only the
        // matching branch produces a key.
        acquire.bindString(groupCount + 19 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 20 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 21 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 22 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 23 + groupCount + groupCount, sortOrderName(sort));
        // lastSortIndex + 2n = 24 + 3n, the last slot, which equals the argument count given to
        // acquire. Example: 2 ids give 30.
        acquire.bindString(lastSortIndex + groupCount + groupCount, sortOrderName(sort));
        // The array names each table the SQL reads, including the comment table used only in the
        // EXISTS subquery. BelnoRixCallable receives the bound query.
        return FlowQueries.create(this.database, new String[]{"monitor_activity_period_search", "monitor_activity_period", "monitor", "monitor_activity", "monitor_activity_scan", "form_page_report", "monitor_activity_period_comment"}, new BelnoRixCallable(0, this, acquire));
    }

    /**
     * Fixed-SQL query for ONSITE_MONITOR periods of active monitors. It has no search-table tag,
     * no monitor type argument and no id lists, and returns at most 200 rows. Strategy, formId and
     * formReportId are not selected, but pending, on-site and off-site sensor counts are.
     */
    @Override
    public Flow<List<OnSiteBelnoRixQueryModel>> loadActivityRecordsByStatus(String searchTerm, Date startAfter, Date startBefore, Date endAfter, Date endBefore, MonitorActivityPeriodStatus status, boolean hasComments, SortOrder sort) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryMap;
        // 21 placeholders: 3 search, 8 date, 3 status, 1 comment flag, 6 sort. Without the scan
        // and report joins, each period appears once per monitor_activity row for its monitor
        // before DISTINCT is applied.
        final RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(21, "\n        SELECT DISTINCT\n\n        monitor.id AS monitorId,\n        monitor_activity_period.id AS periodId,\n        monitor.name AS name,\n        monitor.location AS location,\n        monitor_activity.type AS type,\n        monitor_activity_period.status AS status,\n        monitor.repeat AS monitorRepeat,\n        monitor_activity_period.kpiReached AS kpiReached,\n        monitor_activity_period.minimumKpi AS minimumKpi,\n        monitor_activity_period.startDate AS startDate,\n        monitor_activity_period.endDate AS endDate,\n        monitor_activity_period.periodComplete AS periodComplete,\n        monitor_activity_period.sensorIds AS sensorIds,\n        monitor_activity_period.expected AS expected,\n        monitor_activity_period.done AS done,\n        monitor_activity_period.totalSensors AS totalSensors,\n        monitor_activity_period.pendingSensors AS pendingSensors,\n        monitor_activity_period.onSiteSensors AS onSiteSensors,\n        monitor_activity_period.offSiteSensors AS offSiteSensors\n        \n        FROM monitor_activity_period\n        INNER JOIN monitor\n        ON monitor_activity_period.monitorId = monitor.id\n        INNER JOIN monitor_activity\n        ON monitor_activity.monitorId = monitor_activity_period.monitorId\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.id IN (\n            SELECT DISTINCT id \n            FROM monitor \n            WHERE lower(monitor.name) LIKE '%' || ? || '%' \n            OR lower(monitor.description) LIKE '%' || ? || '%'\n            OR lower(monitor.location) LIKE '%' || ? || '%'\n        )\n        AND monitor.type IS 'ONSITE_MONITOR'\n        AND (? IS NULL OR monitor_activity_period.startDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.startDate <= ?)\n        AND (? IS NULL OR monitor_activity_period.endDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.endDate <= ?)\n        AND (? IS 'NONE' \n            OR (? IS 'COMPLETE' \n                    AND (monitor_activity_period.status IS 'COMPLETE' \n                        OR monitor_activity_period.status IS 'ALERT' \n                        OR monitor_activity_period.status IS 'INTERRUPTED'\n                        OR (monitor_activity_period.status IS 'RUNNING' AND monitor_activity_period.endDate < strftime('%s', 'now') * 1000)))\n            OR (? IS 'RUNNING' \n                    AND monitor_activity_period.status IS 'RUNNING'\n                    AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000))\n        AND (? = 0 OR EXISTS (\n            SELECT *\n            FROM monitor_activity_period_comment\n            WHERE monitor_activity_period_comment.periodId = monitor_activity_period.id\n            LIMIT 1\n        ))\n        ORDER BY \n        CASE WHEN ? IS 'MONITOR_NAME_ASCENDING' THEN monitor.name END COLLATE NOCASE ASC,\n        CASE WHEN ? IS 'MONITOR_NAME_DESCENDING' THEN monitor.name END COLLATE NOCASE DESC,\n        CASE WHEN ? IS 'DATE_ENDED_ASCENDING' THEN monitor_activity_period.endDate END ASC,\n        CASE WHEN ? IS 'DATE_ENDED_DESCENDING' THEN monitor_activity_period.endDate END DESC,\n        CASE WHEN ? IS 'DATE_STARTED_ASCENDING' THEN monitor_activity_period.startDate END ASC,\n        CASE WHEN ? IS 'DATE_STARTED_DESCENDING' THEN monitor_activity_period.startDate END DESC, \n        monitor_activity_period.id DESC\n        LIMIT 200\n    ");
        // Slots 1 to 3 take the same search term for the three LIKE tests.
        acquire.bindString(1, searchTerm);
        acquire.bindString(2, searchTerm);
        acquire.bindString(3, searchTerm);
        // Dates start at slot 4 here because there is no identifier slot. Each bound fills two
        // slots, and a null Date binds NULL to both, which switches that bound off.
        Long timestamp = Converters.toTimestamp(startAfter);
        if (timestamp == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindLong(4, timestamp.longValue());
        }
        Long timestamp2 = Converters.toTimestamp(startAfter);
        if (timestamp2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindLong(5, timestamp2.longValue());
        }
        Long timestamp3 = Converters.toTimestamp(startBefore);
        if (timestamp3 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindLong(6, timestamp3.longValue());
        }
        Long timestamp4 = Converters.toTimestamp(startBefore);
        if (timestamp4 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindLong(7, timestamp4.longValue());
        }
        Long timestamp5 = Converters.toTimestamp(endAfter);
        if (timestamp5 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindLong(8, timestamp5.longValue());
        }
        Long timestamp6 = Converters.toTimestamp(endAfter);
        if (timestamp6 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindLong(9, timestamp6.longValue());
        }
        Long timestamp7 = Converters.toTimestamp(endBefore);
        if (timestamp7 == null) {
            acquire.bindNull(10);
        } else {
            acquire.bindLong(10, timestamp7.longValue());
        }
        Long timestamp8 = Converters.toTimestamp(endBefore);
        if (timestamp8 == null) {
            acquire.bindNull(11);
        } else {
            acquire.bindLong(11, timestamp8.longValue());
        }
        // Slots 12 to 14 are status, 15 is the comment flag, and 16 to 21 carry the sort name. The
        // positions must follow the placeholder order in the SQL text above.
        acquire.bindString(12, Converters.statusName(status));
        acquire.bindString(13, Converters.statusName(status));
        acquire.bindString(14, Converters.statusName(status));
        acquire.bindLong(15, hasComments ? 1L : 0L);
        acquire.bindString(16, sortOrderName(sort));
        acquire.bindString(17, sortOrderName(sort));
        acquire.bindString(18, sortOrderName(sort));
        acquire.bindString(19, sortOrderName(sort));
        acquire.bindString(20, sortOrderName(sort));
        acquire.bindString(21, sortOrderName(sort));
        // The table list matches the four tables in the FROM clause and the comment subquery.
        return FlowQueries.create(this.database, new String[]{"monitor_activity_period", "monitor", "monitor_activity", "monitor_activity_period_comment"}, new Callable<List<OnSiteBelnoRixQueryModel>>() {
            @Override
            public final List<OnSiteBelnoRixQueryModel> call() {
                // The cursor's column positions follow the SELECT list order, so any change to
                // that list must be matched in the index reads below.
                Cursor query = CursorUtil2.query(MonitorActivityPeriodDaoImpl.this.database, acquire, false);
                ArrayList<OnSiteBelnoRixQueryModel> arrayList;
                try {
                    // The cursor's row count sets the list's initial capacity, so the list does
                    // not grow while rows are added.
                    arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // The id, name and location columns may be NULL and become null fields
                        // instead of 0 or an empty string.
                        Long monitorId = query.isNull(0) ? null : Long.valueOf(query.getLong(0));
                        Long periodId = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
                        String name = query.isNull(2) ? null : query.getString(2);
                        String location = query.isNull(3) ? null : query.getString(3);
                        // type, status and repeat are read without a null check and handed
                        // straight to Converters. Here status is column 5 and repeat is column 6,
                        // which is the reverse of loadActivityEntries.
                        ActivityType activityType = Converters.toActivityType(query.getString(4));
                        MonitorActivityPeriodStatus periodStatus = Converters.toPeriodStatus(query.getString(5));
                        MonitorRepeat monitorRepeat = Converters.toMonitorRepeat(query.getString(6));
                        // The stored integer becomes a boolean: any nonzero value is true.
                        boolean kpiReached = query.getInt(7) != 0;
                        // minimumKpi, expected and done are read with no null check, into
                        // primitive ints.
                        int minimumKpi = query.getInt(8);
                        Date startDate = Converters.toDate(query.isNull(9) ? null : Long.valueOf(query.getLong(9)));
                        Date endDate = Converters.toDate(query.isNull(10) ? null : Long.valueOf(query.getLong(10)));
                        Integer periodComplete = query.isNull(11) ? null : Integer.valueOf(query.getInt(11));
                        // sensorIds must convert to a list. If the converter returns null, the
                        // whole call fails with IllegalStateException, and no partial list is
                        // returned.
                        List<Long> sensorIds = LongListConverter.fromString(query.getString(12));
                        if (sensorIds == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        int expected = query.getInt(13);
                        int done = query.getInt(14);
                        // The four sensor counts are nullable Integers, so a NULL column stays
                        // null instead of becoming 0.
                        Integer totalSensors = query.isNull(15) ? null : Integer.valueOf(query.getInt(15));
                        Integer pendingSensors = query.isNull(16) ? null : Integer.valueOf(query.getInt(16));
                        Integer onSiteSensors = query.isNull(17) ? null : Integer.valueOf(query.getInt(17));
                        Integer offSiteSensors = query.isNull(18) ? null : Integer.valueOf(query.getInt(18));
                        // The constructor's argument order differs from the column order, for
                        // example name comes before monitorId, so each value is passed by its
                        // local name.
                        arrayList.add(new OnSiteBelnoRixQueryModel(name, location, kpiReached, minimumKpi, startDate, endDate, activityType, periodStatus, monitorRepeat, periodId, monitorId, expected, done, totalSensors, pendingSensors, onSiteSensors, offSiteSensors, periodComplete, sensorIds));
                    }
                } finally {
                    // Closing in finally releases the cursor even when a row throws during
                    // conversion.
                    query.close();
                }
                return arrayList;
            }

            // The bound query is released only when this callable is garbage-collected, so it
            // stays bound for every call the Flow makes.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Same filters and SQL as loadActivityRecords, but the rows come straight from
     * monitor_activity_period without the search-table tag, and at most 200 rows are returned.
     * Removing the identifier slot moves every position down by one, so the argument count is 23 +
     * 3n.
     */
    @Override
    public Flow<List<BelnoRixQueryModel>> loadActivityEntries(String searchTerm, Date startAfter, Date startBefore, Date endAfter, Date endBefore, MonitorType scheduleType, List<Long> groupsIds, MonitorActivityPeriodStatus status, boolean hasComments, SortOrder sort) {
        // The SQL ends at "-1 IN (" so that the three id lists can be appended. DISTINCT removes
        // the duplicates that the scan and report LEFT JOINs produce.
        StringBuilder sb = SqlBuilder.start("\n        SELECT DISTINCT\n\n        monitor.id AS monitorId,\n        monitor_activity_period.id AS periodId,\n        monitor.name AS name,\n        monitor.location AS location,\n        monitor_activity.type AS type,\n        monitor.strategy AS strategy,\n        monitor.repeat AS monitorRepeat,\n        monitor_activity_period.status AS status,\n        monitor_activity_period.kpiReached AS kpiReached,\n        monitor_activity_period.minimumKpi AS minimumKpi,\n        monitor_activity_period.startDate AS startDate,\n        monitor_activity_period.endDate AS endDate,\n        monitor_activity_period.formId AS formId,\n        monitor_activity_period.periodComplete AS periodComplete,\n        monitor_activity_period.formReportId AS formReportId,\n        monitor_activity_period.sensorIds AS sensorIds,\n        monitor_activity_period.expected AS expected,\n        monitor_activity_period.done AS done,\n        monitor_activity_period.totalSensors AS totalSensors\n        \n        FROM monitor_activity_period\n        INNER JOIN monitor\n        ON monitor_activity_period.monitorId = monitor.id\n        INNER JOIN monitor_activity\n        ON monitor_activity.monitorId = monitor_activity_period.monitorId\n        LEFT JOIN monitor_activity_scan AS scans\n        ON scans.periodId = monitor_activity_period.id\n        LEFT JOIN form_page_report\n        ON form_page_report.periodId = monitor_activity_period.id\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.id IN (\n            SELECT DISTINCT id \n            FROM monitor \n            WHERE lower(monitor.name) LIKE '%' || ? || '%' \n            OR lower(monitor.description) LIKE '%' || ? || '%'\n            OR lower(monitor.location) LIKE '%' || ? || '%'\n        )\n        AND monitor.strategy IS NOT 'UNSCHEDULED'\n        AND (? IS NULL OR monitor_activity_period.startDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.startDate <= ?)\n        AND (? IS NULL OR monitor_activity_period.endDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.endDate <= ?)\n        AND (? IS 'NONE' OR monitor.type IS ?)\n        AND (-1 IN (");
        // The same list is written out three times, for group membership, successful scans and
        // submitted reports. A -1 in the list admits every period.
        int groupCount = SyncKeyUtils.appendListPlaceholders(groupsIds, sb, ") ", "\n", "            OR (scans.type IS 'SUCCESS' AND scans.userId IN (");
        int scanCount = SyncKeyUtils.appendListPlaceholders(groupsIds, sb, "))", "\n", "            OR (form_page_report.serverDate IS NOT NULL");
        FrameworkHashUtil.appendAll(sb, "\n", "                AND form_page_report.cancel = 0", "\n",
                "                AND form_page_report.userId IN (");
        // The returned counts feed the argument count. The binding offsets below use groupCount
        // for all three lists, because the lists are the same.
        int reportCount = SyncKeyUtils.appendListPlaceholders(groupsIds, sb, ")))", "\n", "        AND (");
        FrameworkHashUtil.appendAll(sb, "?", " IS 'NONE' ", "\n", "            OR (");
        FrameworkHashUtil.appendAll(sb, "?", " IS 'COMPLETE' ", "\n",
                "                    AND (monitor_activity_period.status IS 'COMPLETE' ");
        FrameworkHashUtil.appendAll(sb, "\n",
                "                        OR monitor_activity_period.status IS 'ALERT' ", "\n",
                "                        OR monitor_activity_period.status IS 'INTERRUPTED' ");
        FrameworkHashUtil.appendAll(sb, "\n",
                "                        OR (monitor_activity_period.status IS 'RUNNING' AND monitor_activity_period.endDate < strftime('%s', 'now') * 1000)))",
                "\n", "            OR (");
        FrameworkHashUtil.appendAll(sb, "?", " IS 'RUNNING' ", "\n",
                "                    AND monitor_activity_period.status IS 'RUNNING' ");
        FrameworkHashUtil.appendAll(sb, "\n",
                "                    AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000))", "\n",
                "        AND (");
        FrameworkHashUtil.appendAll(sb, "?", " = 0 OR EXISTS (", "\n", "            SELECT *");
        FrameworkHashUtil.appendAll(sb, "\n", "            FROM monitor_activity_period_comment", "\n",
                "            WHERE monitor_activity_period_comment.periodId = monitor_activity_period.id");
        FrameworkHashUtil.appendAll(sb, "\n", "            LIMIT 1", "\n", "        ))");
        FrameworkHashUtil.appendAll(sb, "\n", "        ORDER BY ", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'MONITOR_NAME_ASCENDING' THEN monitor.name END COLLATE NOCASE ASC,", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'MONITOR_NAME_DESCENDING' THEN monitor.name END COLLATE NOCASE DESC,", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_ENDED_ASCENDING' THEN monitor_activity_period.endDate END ASC,", "\n", "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_ENDED_DESCENDING' THEN monitor_activity_period.endDate END DESC,", "\n",
                "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_STARTED_ASCENDING' THEN monitor_activity_period.startDate END ASC,", "\n",
                "        CASE WHEN ");
        FrameworkHashUtil.appendAll(sb, "?",
                " IS 'DATE_STARTED_DESCENDING' THEN monitor_activity_period.startDate END DESC, ", "\n",
                "        monitor_activity_period.id DESC");
        // LIMIT 200 goes after the ORDER BY, so the cap keeps the first 200 rows in the chosen
        // order.
        sb.append("\n");
        sb.append("        LIMIT 200");
        sb.append("\n");
        sb.append("    ");
        String sb2 = sb.toString();
        // 23 fixed placeholders plus the first list. With 2 ids this is 25, and the two remaining
        // lists bring the total to 29.
        int lastSortIndex = groupCount + 23;
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryMap;
        // Argument count = 23 + 3n. Example: groupsIds [5, 8] gives 2 + 25 + 2 = 29.
        final RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(scanCount + lastSortIndex + reportCount, sb2);
        acquire.bindString(1, searchTerm);
        acquire.bindString(2, searchTerm);
        acquire.bindString(3, searchTerm);
        Long timestamp = Converters.toTimestamp(startAfter);
        if (timestamp == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindLong(4, timestamp.longValue());
        }
        Long timestamp2 = Converters.toTimestamp(startAfter);
        if (timestamp2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindLong(5, timestamp2.longValue());
        }
        Long timestamp3 = Converters.toTimestamp(startBefore);
        if (timestamp3 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindLong(6, timestamp3.longValue());
        }
        Long timestamp4 = Converters.toTimestamp(startBefore);
        if (timestamp4 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindLong(7, timestamp4.longValue());
        }
        Long timestamp5 = Converters.toTimestamp(endAfter);
        if (timestamp5 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindLong(8, timestamp5.longValue());
        }
        Long timestamp6 = Converters.toTimestamp(endAfter);
        if (timestamp6 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindLong(9, timestamp6.longValue());
        }
        Long timestamp7 = Converters.toTimestamp(endBefore);
        if (timestamp7 == null) {
            acquire.bindNull(10);
        } else {
            acquire.bindLong(10, timestamp7.longValue());
        }
        Long timestamp8 = Converters.toTimestamp(endBefore);
        if (timestamp8 == null) {
            acquire.bindNull(11);
        } else {
            acquire.bindLong(11, timestamp8.longValue());
        }
        // Slots 12 and 13 hold the type text; 'NONE' switches the type test off.
        acquire.bindString(12, Converters.monitorTypeName(scheduleType));
        acquire.bindString(13, Converters.monitorTypeName(scheduleType));
        // The id list fills three IN clauses, bound one after another.
        int index = 14;
        // groupsIds is typed List<Long> here, so no cast is needed. The value bindNext returns
        // becomes the next slot.
        for (Long l : groupsIds) {
            index = MultiCallback.bindNext(l, acquire, index, index, 1);
        }
        // The scan ids start at 14 + n. Example: 2 ids use slots 16 and 17.
        int scanStart = 14 + groupCount;
        Iterator<Long> iterator = groupsIds.iterator();
        int scanIndex = scanStart;
        while (iterator.hasNext()) {
            scanIndex = MultiCallback.bindNext(iterator.next(), acquire, scanIndex, scanIndex, 1);
        }
        // The report ids start at 14 + 2n. Example: 2 ids use slots 18 and 19.
        int reportStart = scanStart + groupCount;
        Iterator<Long> iterator1 = groupsIds.iterator();
        int reportIndex = reportStart;
        while (iterator1.hasNext()) {
            reportIndex = MultiCallback.bindNext(iterator1.next(), acquire, reportIndex, reportIndex, 1);
        }
        // Status goes to 14 + 3n, then 15 + 3n and 16 + 3n. Example: 2 ids use slots 20, 21 and
        // 22.
        acquire.bindString(reportStart + groupCount, Converters.statusName(status));
        acquire.bindString(groupCount + 15 + groupCount + groupCount, Converters.statusName(status));
        acquire.bindString(groupCount + 16 + groupCount + groupCount, Converters.statusName(status));
        // The comment flag goes to 17 + 3n (23 for 2 ids) as 1 or 0.
        acquire.bindLong(groupCount + 17 + groupCount + groupCount, hasComments ? 1L : 0L);
        // The six sort slots run from 18 + 3n to 23 + 3n, all with the same name.
        acquire.bindString(groupCount + 18 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 19 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 20 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 21 + groupCount + groupCount, sortOrderName(sort));
        acquire.bindString(groupCount + 22 + groupCount + groupCount, sortOrderName(sort));
        // lastSortIndex + 2n = 23 + 3n, the last slot and the argument count. Example: 2 ids give
        // 29.
        acquire.bindString(lastSortIndex + groupCount + groupCount, sortOrderName(sort));
        // The table list has no search table because this SQL does not read it; it includes the
        // scan, report and comment tables.
        return FlowQueries.create(this.database, new String[]{"monitor_activity_period", "monitor", "monitor_activity", "monitor_activity_scan", "form_page_report", "monitor_activity_period_comment"}, new Callable<List<BelnoRixQueryModel>>() {
            @Override
            public final List<BelnoRixQueryModel> call() {
                // The column reads below depend on the SELECT order of this query, which includes
                // strategy, formId and formReportId.
                Cursor query = CursorUtil2.query(MonitorActivityPeriodDaoImpl.this.database, acquire, false);
                ArrayList<BelnoRixQueryModel> arrayList;
                try {
                    // The cursor's row count sets the list's initial capacity.
                    arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        Long monitorId = query.isNull(0) ? null : Long.valueOf(query.getLong(0));
                        Long periodId = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
                        String name = query.isNull(2) ? null : query.getString(2);
                        String location = query.isNull(3) ? null : query.getString(3);
                        ActivityType activityType = Converters.toActivityType(query.getString(4));
                        // Here strategy is column 5, repeat is column 6 and status is column 7.
                        // They are read without null checks and converted by Converters.
                        MonitorProgressCalculationStrategy strategy = Converters.toStrategy(query.getString(5));
                        MonitorRepeat monitorRepeat = Converters.toMonitorRepeat(query.getString(6));
                        MonitorActivityPeriodStatus periodStatus = Converters.toPeriodStatus(query.getString(7));
                        // Nonzero means the KPI was reached. minimumKpi, expected and done are
                        // read as primitive ints with no null check.
                        boolean kpiReached = query.getInt(8) != 0;
                        int minimumKpi = query.getInt(9);
                        Date startDate = Converters.toDate(query.isNull(10) ? null : Long.valueOf(query.getLong(10)));
                        Date endDate = Converters.toDate(query.isNull(11) ? null : Long.valueOf(query.getLong(11)));
                        // formId and formReportId are nullable and stay null when the period has
                        // none.
                        Long formId = query.isNull(12) ? null : Long.valueOf(query.getLong(12));
                        Integer periodComplete = query.isNull(13) ? null : Integer.valueOf(query.getInt(13));
                        Long formReportId = query.isNull(14) ? null : Long.valueOf(query.getLong(14));
                        // A null conversion result stops the whole call with
                        // IllegalStateException, so one bad row fails the entire emission.
                        List<Long> sensorIds = LongListConverter.fromString(query.getString(15));
                        if (sensorIds == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }
                        int expected = query.getInt(16);
                        int done = query.getInt(17);
                        // totalSensors is the only nullable count selected by this query.
                        Integer totalSensors = query.isNull(18) ? null : Integer.valueOf(query.getInt(18));
                        // The model's argument order differs from the column order, for example
                        // monitorRepeat comes last.
                        arrayList.add(new BelnoRixQueryModel(name, location, kpiReached, minimumKpi, startDate, endDate, activityType, strategy, periodStatus, formId, formReportId, periodId, monitorId, expected, done, totalSensors, periodComplete, sensorIds, monitorRepeat));
                    }
                } finally {
                    // Closing in finally releases the cursor even if a conversion throws partway
                    // through.
                    query.close();
                }
                return arrayList;
            }

            // Release is tied to garbage collection of this callable, which keeps the query bound
            // for repeated calls.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Runs the same filtered row query as loadActivityRecordsByStatus, without the 200-row cap,
     * and limited to periods tagged "onsite_search" in monitor_activity_period_search. The rows
     * are handed to CymeVanCallable. The argument count is fixed at 22 because there is no id
     * list.
     */
    @Override
    public Flow countActivityRecords(String searchTerm, Date startAfter, Date startBefore, Date endAfter, Date endBefore, MonitorActivityPeriodStatus status, boolean hasComments, SortOrder sort) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryMap;
        // The SELECT list matches loadActivityRecordsByStatus. The extra search-table join and its
        // identifier placeholder add one slot, giving 22.
        final RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(22, "\n        SELECT DISTINCT\n\n        monitor.id AS monitorId,\n        monitor_activity_period.id AS periodId,\n        monitor.name AS name,\n        monitor.location AS location,\n        monitor_activity.type AS type,\n        monitor_activity_period.status AS status,\n        monitor.repeat AS monitorRepeat,\n        monitor_activity_period.kpiReached AS kpiReached,\n        monitor_activity_period.minimumKpi AS minimumKpi,\n        monitor_activity_period.startDate AS startDate,\n        monitor_activity_period.endDate AS endDate,\n        monitor_activity_period.periodComplete AS periodComplete,\n        monitor_activity_period.sensorIds AS sensorIds,\n        monitor_activity_period.expected AS expected,\n        monitor_activity_period.done AS done,\n        monitor_activity_period.totalSensors AS totalSensors,\n        monitor_activity_period.pendingSensors AS pendingSensors,\n        monitor_activity_period.onSiteSensors AS onSiteSensors,\n        monitor_activity_period.offSiteSensors AS offSiteSensors\n        \n        FROM monitor_activity_period_search\n        INNER JOIN monitor_activity_period\n        ON monitor_activity_period_search.periodId = monitor_activity_period.id\n        INNER JOIN monitor\n        ON monitor_activity_period.monitorId = monitor.id\n        INNER JOIN monitor_activity\n        ON monitor_activity.monitorId = monitor_activity_period.monitorId\n        WHERE monitor.status IS 'ACTIVE'\n        AND monitor.id IN (\n            SELECT DISTINCT id \n            FROM monitor \n            WHERE lower(monitor.name) LIKE '%' || ? || '%'\n            OR lower(monitor.description) LIKE '%' || ? || '%'\n            OR lower(monitor.location) LIKE '%' || ? || '%'\n        )\n        AND monitor_activity_period_search.identifier = ?\n        AND monitor.type IS 'ONSITE_MONITOR'\n        AND (? IS NULL OR monitor_activity_period.startDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.startDate <= ?)\n        AND (? IS NULL OR monitor_activity_period.endDate >= ?) \n        AND (? IS NULL OR monitor_activity_period.endDate <= ?)\n        AND (? IS 'NONE' \n            OR (? IS 'COMPLETE' \n                    AND (monitor_activity_period.status IS 'COMPLETE' \n                        OR monitor_activity_period.status IS 'ALERT' \n                        OR monitor_activity_period.status IS 'INTERRUPTED'\n                        OR (monitor_activity_period.status IS 'RUNNING' AND monitor_activity_period.endDate < strftime('%s', 'now') * 1000)))\n            OR (? IS 'RUNNING' \n                    AND monitor_activity_period.status IS 'RUNNING'\n                    AND monitor_activity_period.endDate >= strftime('%s', 'now') * 1000))\n        AND (? = 0 OR EXISTS (\n            SELECT *\n            FROM monitor_activity_period_comment\n            WHERE monitor_activity_period_comment.periodId = monitor_activity_period.id\n            LIMIT 1\n        ))\n        ORDER BY \n        CASE WHEN ? IS 'MONITOR_NAME_ASCENDING' THEN monitor.name END COLLATE NOCASE ASC,\n        CASE WHEN ? IS 'MONITOR_NAME_DESCENDING' THEN monitor.name END COLLATE NOCASE DESC,\n        CASE WHEN ? IS 'DATE_ENDED_ASCENDING' THEN monitor_activity_period.endDate END ASC,\n        CASE WHEN ? IS 'DATE_ENDED_DESCENDING' THEN monitor_activity_period.endDate END DESC,\n        CASE WHEN ? IS 'DATE_STARTED_ASCENDING' THEN monitor_activity_period.startDate END ASC,\n        CASE WHEN ? IS 'DATE_STARTED_DESCENDING' THEN monitor_activity_period.startDate END DESC, \n        monitor_activity_period.id DESC\n    ");
        // Slots 1 to 3 take the search term, and slot 4 takes the search-table tag.
        acquire.bindString(1, searchTerm);
        acquire.bindString(2, searchTerm);
        acquire.bindString(3, searchTerm);
        // This tag limits results to periods that have an "onsite_search" row in the search table;
        // loadActivityRecords uses "task_search".
        acquire.bindString(4, "onsite_search");
        // Dates occupy slots 5 to 12, two per bound; a null Date binds NULL to both slots and
        // switches that bound off.
        Long timestamp = Converters.toTimestamp(startAfter);
        if (timestamp == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindLong(5, timestamp.longValue());
        }
        Long timestamp2 = Converters.toTimestamp(startAfter);
        if (timestamp2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindLong(6, timestamp2.longValue());
        }
        Long timestamp3 = Converters.toTimestamp(startBefore);
        if (timestamp3 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindLong(7, timestamp3.longValue());
        }
        Long timestamp4 = Converters.toTimestamp(startBefore);
        if (timestamp4 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindLong(8, timestamp4.longValue());
        }
        Long timestamp5 = Converters.toTimestamp(endAfter);
        if (timestamp5 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindLong(9, timestamp5.longValue());
        }
        Long timestamp6 = Converters.toTimestamp(endAfter);
        if (timestamp6 == null) {
            acquire.bindNull(10);
        } else {
            acquire.bindLong(10, timestamp6.longValue());
        }
        Long timestamp7 = Converters.toTimestamp(endBefore);
        if (timestamp7 == null) {
            acquire.bindNull(11);
        } else {
            acquire.bindLong(11, timestamp7.longValue());
        }
        Long timestamp8 = Converters.toTimestamp(endBefore);
        if (timestamp8 == null) {
            acquire.bindNull(12);
        } else {
            acquire.bindLong(12, timestamp8.longValue());
        }
        // Slots 13 to 15 are status, 16 is the comment flag, and 17 to 22 carry the sort name,
        // which matches the count passed to acquire.
        acquire.bindString(13, Converters.statusName(status));
        acquire.bindString(14, Converters.statusName(status));
        acquire.bindString(15, Converters.statusName(status));
        acquire.bindLong(16, hasComments ? 1L : 0L);
        acquire.bindString(17, sortOrderName(sort));
        acquire.bindString(18, sortOrderName(sort));
        acquire.bindString(19, sortOrderName(sort));
        acquire.bindString(20, sortOrderName(sort));
        acquire.bindString(21, sortOrderName(sort));
        acquire.bindString(22, sortOrderName(sort));
        // The table list adds monitor_activity_period_search to the tables used by
        // loadActivityRecordsByStatus, because this SQL joins it.
        return FlowQueries.create(this.database, new String[]{"monitor_activity_period_search", "monitor_activity_period", "monitor", "monitor_activity", "monitor_activity_period_comment"}, new CymeVanCallable(this, acquire, 0));
    }
}
