/*
 * Builds parameterised SQLite queries over form page reports and hands each one to QueryExecutor
 * or a CursorPagingSource for execution. Every query method follows the same path: assemble the
 * SQL text, size placeholder groups from the caller's lists, create a pooled RoomSqlQuery with the
 * exact argument count, bind values in the order their placeholders appear in the text, then
 * execute with a fresh CancellationSignal and a callable that reads the result. The next and
 * previous date lookups and the paging source share the same aggregated report subquery and
 * filters, so a change to one filter usually belongs in all three. The argument count given to
 * QueryFactory.create must equal the number of placeholders and the binds made.
 */
package app.monitor.dao2;

import app.database.dao.RemoteOperationCallable;

import db.QueryExecutor;

import app.database.callables.LongResultCallable;

import sql.SqlBuilder;

import roomsql.SensorUiMapper;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;

import app.database.dao.DaoCallable;
import app.database.dao.MapFloorUpsertCallable;
import kotlin.coroutines.Continuation;

import converters.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

import x4.CursorPagingSource;

/**
 * Implements FormPageReportDao over the database passed in. It keeps no query state between calls,
 * because each method creates and binds its own RoomSqlQuery.
 */
public final class TimelineDao implements FormPageReportDao {

    /**
     * Passed to QueryExecutor.execute for each suspending query and to the CursorPagingSource, so
     * every method runs against this one database.
     */
    public final AppDatabase_Impl database;
    public final Converters converters = new Converters();

    public TimelineDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
    }

    @Override
    public final Object insertReports(final ArrayList<String> eventUuids, Continuation continuation) {
        StringBuilder stringBuilder = SqlBuilder.begin("\n        SELECT DISTINCT\n");
        stringBuilder.append("        form_page_report.formReportId\n");
        stringBuilder.append("        FROM form_page_report\n");
        stringBuilder.append("        WHERE form_page_report.eventUuid IN (");
        // One count both sizes the IN placeholder list and sets the query's argument count. With
        // three uuids there are three placeholders and three binds, at indices 1 to 3.
        int size0 = eventUuids.size();
        SensorUiMapper.appendPlaceholders(size0, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        String sqlQuery = stringBuilder.toString();

        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery rsqProxy = RoomSqlQuery.QueryFactory.create(size0, sqlQuery);

        // SQLite parameter indices start at 1, and the uuids are bound in list order to match the
        // placeholders.
        int currentArgument = 1;
        for (String eventUuid : eventUuids) {
            rsqProxy.bindString(currentArgument, eventUuid);
            currentArgument++;
        }
        // A new signal is made for each call, so cancelling one query does not affect another.
        CancellationSignal cs = new CancellationSignal();
        return QueryExecutor.execute(database, cs, new LongResultCallable(1, this, rsqProxy), continuation);
    }

    @Override
    public final Object getNextReportDate(String query,
                                          List<String> formReportIds,
                                          List<String> eventUuids,
                                          List<Long> periodsId,
                                          long currentFormReportId,
                                          Date date,
                                          Continuation continuation) {
        // The inner query turns each formReportId into one row. Its date is the latest clientDate,
        // and numReports counts its page rows, after dropping rows with an empty or NULL
        // clientDate, a userId of 0 or below, cancelled rows, and the current report. An
        // unscheduled monitor passes only once numReports reaches the page count of its form.
        // token_authority is joined without a join condition, so rows survive only while some
        // token_authority row has that authority value.
        StringBuilder stringBuilder = SqlBuilder.begin("\n        SELECT DISTINCT form_page_report.date\n        FROM(\n            SELECT \n            \n            form_page_report.formReportId as timelineId,\n            form_page_report.formReportId as formReportId,\n            MAX(form_page_report.clientDate) as date,\n            form_page_report.eventUuid as eventUuid,\n            form_page_report.monitorId as monitorId,\n            form_page_report.userId as userId,\n            COUNT(form_page_report.formReportId) as numReports\n\n            FROM form_page_report\n            WHERE form_page_report.clientDate IS NOT NULL\n            AND form_page_report.clientDate != ''\n            AND form_page_report.userId > 0\n            AND form_page_report.cancel = 0\n            AND form_page_report.formReportId != ?\n            GROUP BY form_page_report.formReportId\n        ) AS form_page_report\n        INNER JOIN (\n            SELECT COUNT(form_page.id) AS numPages, form_page.formId\n            FROM form_page\n            GROUP BY form_page.formId\n        ) AS pages\n        ON pages.formId = monitor.formId\n        INNER JOIN monitor\n        ON form_page_report.monitorId = monitor.id\n        INNER JOIN form\n        ON monitor.formId = form.id\n        LEFT JOIN user\n        ON user.serverId = form_page_report.userId\n        INNER JOIN token_authority\n        WHERE token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n        AND monitor.status IS 'ACTIVE'\n        AND (monitor.strategy IS NOT 'UNSCHEDULED' OR (monitor.strategy IS 'UNSCHEDULED' AND numReports >= pages.numPages))\n        AND form_page_report.eventUuid NOT IN (");
        int size0 = eventUuids.size();
        SensorUiMapper.appendPlaceholders(size0, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND form_page_report.eventUuid NOT IN (");
        int size1 = formReportIds.size();
        SensorUiMapper.appendPlaceholders(size1, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND form_page_report.formReportId NOT IN (");
        int size2 = periodsId.size();
        SensorUiMapper.appendPlaceholders(size2, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        // The same search term fills all three LIKE patterns, each wrapped in %, so a substring of
        // the monitor name, the form name or "first last" user name matches. With no user row from
        // the LEFT JOIN, the concatenated name is NULL, and only the monitor or form name can
        // match.
        stringBuilder.append("        AND ((lower(monitor.name) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%')");
        stringBuilder.append("\n");
        stringBuilder.append("            OR (lower(form.name) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%')");
        stringBuilder.append("\n");
        stringBuilder.append("            OR (lower(user.firstName) || ' ' || lower(user.lastName) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%'))");
        stringBuilder.append("\n");
        // A strict comparison, so a report dated exactly at the given date is skipped. Ascending
        // order with LIMIT 1 yields the nearest later date.
        stringBuilder.append("        AND form_page_report.date > ");
        stringBuilder.append("?");
        stringBuilder.append("\n");
        stringBuilder.append("        ORDER BY form_page_report.date ASC");
        stringBuilder.append("\n");
        stringBuilder.append("        LIMIT 1");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        String sqlQuery = stringBuilder.toString();

        // current report id, the three lists, three search terms and the date
        int argCount = size0 + 5 + size1 + size2;

        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        // Worked example: with two event uuids, one form report id and no period ids, argCount is
        // 2 + 5 + 1 + 0 = 8.
        RoomSqlQuery rsqProxy = RoomSqlQuery.QueryFactory.create(argCount, sqlQuery);
        // Index 1 belongs to the formReportId != ? inside the subquery, because that placeholder
        // comes first in the SQL text.
        rsqProxy.bindLong(1, currentFormReportId);
        // The list placeholders follow the subquery's one, so list binding starts at 2. In the
        // example the uuids take indices 2 and 3 and the form report id takes 4.
        int currentArgument = 2;
        for (String eventUuid : eventUuids) {
            rsqProxy.bindString(currentArgument, eventUuid);
            currentArgument++;
        }
        for (String formReportId : formReportIds) {
            rsqProxy.bindString(currentArgument, formReportId);
            currentArgument++;
        }
        for (Long periodId : periodsId) {
            // A null id is bound as SQL NULL. Under SQL three-valued logic, a NOT IN list holding
            // NULL is never true, so that query then matches no rows.
            if (periodId == null) {
                rsqProxy.bindNull(currentArgument);
            } else {
                rsqProxy.bindLong(currentArgument, periodId);
            }
            currentArgument++;
        }
        // After the loops, currentArgument points at the first LIKE placeholder. In the example
        // the term goes to 5, 6 and 7.
        rsqProxy.bindString(currentArgument, query);
        rsqProxy.bindString(currentArgument + 1, query);
        rsqProxy.bindString(currentArgument + 2, query);
        // The date is converted to a timestamp, and a null result is bound as NULL. Comparing with
        // NULL is never true, so a null date returns no row.
        Long timestamp = Converters.dateToTimestamp(date);
        if (timestamp == null) {
            // The date placeholder is the last one in the text, so it is bound at argCount. That
            // is 8 in the example, the index right after the three search terms.
            rsqProxy.bindNull(argCount);
        } else {
            rsqProxy.bindLong(argCount, timestamp);
        }
        CancellationSignal cs = new CancellationSignal();
        // The result comes back through the continuation, using a DaoCallable built around the
        // bound query.
        return QueryExecutor.execute(database, cs, new DaoCallable(3, this, rsqProxy), continuation);
    }

    @Override
    public final Object getPreviousReportDate(String query,
                                              List<String> formReportIds,
                                              List<String> eventUuids,
                                              List<Long> periodsId,
                                              long currentFormReportId,
                                              Date date,
                                              Continuation continuation) {
        // The SQL text matches the next-date query apart from the order of two subquery columns
        // and the final date comparison and sort. The placeholders stay in the same positions, so
        // the binding code is the same too.
        StringBuilder stringBuilder = SqlBuilder.begin("\n        SELECT DISTINCT form_page_report.date\n        FROM(\n            SELECT \n            \n            form_page_report.formReportId as timelineId,\n            form_page_report.formReportId as formReportId,\n            MAX(form_page_report.clientDate) as date,\n            form_page_report.eventUuid as eventUuid,\n            form_page_report.userId as userId,\n            form_page_report.monitorId as monitorId,\n            COUNT(form_page_report.formReportId) as numReports\n\n            FROM form_page_report\n            WHERE form_page_report.clientDate IS NOT NULL\n            AND form_page_report.clientDate != ''\n            AND form_page_report.userId > 0\n            AND form_page_report.cancel = 0\n            AND form_page_report.formReportId != ?\n            GROUP BY form_page_report.formReportId\n        ) AS form_page_report\n        INNER JOIN (\n            SELECT COUNT(form_page.id) AS numPages, form_page.formId\n            FROM form_page\n            GROUP BY form_page.formId\n        ) AS pages\n        ON pages.formId = monitor.formId\n        INNER JOIN monitor\n        ON form_page_report.monitorId = monitor.id\n        INNER JOIN form\n        ON monitor.formId = form.id\n        LEFT JOIN user\n        ON user.serverId = form_page_report.userId\n        INNER JOIN token_authority\n        WHERE token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n        AND monitor.status IS 'ACTIVE'\n        AND (monitor.strategy IS NOT 'UNSCHEDULED' OR (monitor.strategy IS 'UNSCHEDULED' AND numReports >= pages.numPages))\n        AND form_page_report.eventUuid NOT IN (");
        int size0 = eventUuids.size();
        SensorUiMapper.appendPlaceholders(size0, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND form_page_report.eventUuid NOT IN (");
        int size1 = formReportIds.size();
        SensorUiMapper.appendPlaceholders(size1, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND form_page_report.formReportId NOT IN (");
        int size2 = periodsId.size();
        SensorUiMapper.appendPlaceholders(size2, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND ((lower(monitor.name) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%')");
        stringBuilder.append("\n");
        stringBuilder.append("            OR (lower(form.name) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%')");
        stringBuilder.append("\n");
        stringBuilder.append("            OR (lower(user.firstName) || ' ' || lower(user.lastName) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%'))");
        stringBuilder.append("\n");
        // Strict less-than, so the given date itself is excluded. Descending order with LIMIT 1
        // yields the nearest earlier date.
        stringBuilder.append("        AND form_page_report.date < ");
        stringBuilder.append("?");
        stringBuilder.append("\n");
        stringBuilder.append("        ORDER BY form_page_report.date DESC");
        stringBuilder.append("\n");
        stringBuilder.append("        LIMIT 1");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        String sqlQuery = stringBuilder.toString();

        // current report id, the three lists, three search terms and the date
        int argCount = size0 + 5 + size1 + size2;

        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        // The argument count follows the same formula as the next-date lookup: the three list
        // sizes plus five single placeholders.
        RoomSqlQuery rsqProxy = RoomSqlQuery.QueryFactory.create(argCount, sqlQuery);
        // The current report id again fills the first placeholder, the one inside the subquery.
        rsqProxy.bindLong(1, currentFormReportId);
        int currentArgument = 2;
        for (String eventUuid : eventUuids) {
            rsqProxy.bindString(currentArgument, eventUuid);
            currentArgument++;
        }
        for (String formReportId : formReportIds) {
            rsqProxy.bindString(currentArgument, formReportId);
            currentArgument++;
        }
        for (Long periodId : periodsId) {
            if (periodId == null) {
                rsqProxy.bindNull(currentArgument);
            } else {
                rsqProxy.bindLong(currentArgument, periodId);
            }
            currentArgument++;
        }
        // The three search placeholders follow the list placeholders, and the date takes the final
        // index.
        rsqProxy.bindString(currentArgument, query);
        rsqProxy.bindString(currentArgument + 1, query);
        rsqProxy.bindString(currentArgument + 2, query);
        // A null date binds NULL, so no row can satisfy the less-than comparison.
        Long timestamp = Converters.dateToTimestamp(date);
        if (timestamp == null) {
            rsqProxy.bindNull(argCount);
        } else {
            rsqProxy.bindLong(argCount, timestamp);
        }
        CancellationSignal cs = new CancellationSignal();
        // Executed like the next-date lookup, but with a MapFloorUpsertCallable reading the
        // result.
        return QueryExecutor.execute(database, cs, new MapFloorUpsertCallable(3, this, rsqProxy), continuation);
    }

    @Override
    public final Object getReportByUuid(String eventUuid, Continuation isc) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery rsqProxy = RoomSqlQuery.QueryFactory.create(1,
                "\n        SELECT DISTINCT \n\n        form_page_report.timelineId,\n        form_page_report.formReportId,\n        form_page_report.proofSensorId,\n        form_page_report.formId,\n        form_page_report.formName,\n        form_page_report.monitorId,\n        form_page_report.periodId,\n        form_page_report.monitorName,\n        form_page_report.eventUuid,\n        form_page_report.date,\n        form_page_report.userId,\n        form_page_report.numReports\n\n        FROM(\n            SELECT DISTINCT\n            \n            form_page_report.formReportId as timelineId,\n            form_page_report.formReportId as formReportId,\n            form_page_report.proofSensorId as proofSensorId,\n            form_page_report.eventUuid as eventUuid,\n            form_page_report.periodId as periodId,\n            monitor.id as monitorId,\n            monitor.name as monitorName,\n            form.name as formName,\n            form.id as formId,\n            form_page_report.userId as userId,\n            MAX(form_page_report.clientDate) as date,\n            COUNT(form_page_report.id) as numReports\n\n            FROM form_page_report \n            INNER JOIN monitor\n            ON form_page_report.monitorId = monitor.id\n            INNER JOIN form\n            ON monitor.formId = form.id\n            WHERE monitor.status IS 'ACTIVE'\n            AND monitor.strategy IS 'UNSCHEDULED'\n            AND form_page_report.clientDate IS NOT NULL\n            AND form_page_report.clientDate != ''\n            AND form_page_report.userId > 0\n            AND form_page_report.cancel = 0\n            GROUP BY form_page_report.formReportId\n        ) AS form_page_report\n        LEFT JOIN user\n        ON user.serverId = form_page_report.userId\n        INNER JOIN token_authority\n        WHERE token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n        AND form_page_report.eventUuid = ?\n        LIMIT 1\n    ");
        // The single placeholder is the eventUuid equality in the outer WHERE.
        rsqProxy.bindString(1, eventUuid);
        CancellationSignal cs = new CancellationSignal();
        // The callable receives the bound query and delivers its result through the given
        // continuation.
        return QueryExecutor.execute(database, cs, new RemoteOperationCallable(3, this, rsqProxy), isc);
    }

    @Override
    public final PagingSource<Integer, IncidentSearchSourceContract> getReportsPagingSource(String query,
                                                                                          List<String> formReportIds,
                                                                                          List<String> eventUuids,
                                                                                          List<Long> periodsId) {

        // The order of the outer SELECT columns sets the cursor indices that convertRows reads.
        // Reordering these lines means updating those indices.
        StringBuilder stringBuilder = SqlBuilder.begin("\n        SELECT DISTINCT \n");
        stringBuilder.append("\n        form_page_report.timelineId,\n");
        stringBuilder.append("        form_page_report.formReportId,\n");
        stringBuilder.append("        form_page_report.proofSensorId,\n");
        stringBuilder.append("        form_page_report.monitorId,\n");
        stringBuilder.append("        form_page_report.periodId,\n");
        stringBuilder.append("        form_page_report.eventUuid,\n");
        stringBuilder.append("        form_page_report.date,\n");
        stringBuilder.append("        form_page_report.userId,\n");
        stringBuilder.append("        form_page_report.numReports,\n");
        stringBuilder.append("        form.name as formName,\n");
        stringBuilder.append("        form.id as formId,\n");
        stringBuilder.append("        form_page_report.monitorId as monitorId,\n");
        stringBuilder.append("        monitor.name as monitorName\n");
        stringBuilder.append("\n        FROM(\n            SELECT DISTINCT\n            \n");
        stringBuilder.append("            form_page_report.formReportId as timelineId,\n");
        stringBuilder.append("            form_page_report.formReportId as formReportId,\n");
        stringBuilder.append("            form_page_report.proofSensorId as proofSensorId,\n");
        stringBuilder.append("            form_page_report.eventUuid as eventUuid,\n");
        stringBuilder.append("            form_page_report.periodId as periodId,\n");
        stringBuilder.append("            form_page_report.monitorId as monitorId,\n");
        stringBuilder.append("            form_page_report.userId as userId,\n");
        stringBuilder.append("            MAX(form_page_report.clientDate) as date,\n");
        stringBuilder.append("            COUNT(form_page_report.formReportId) as numReports\n");
        stringBuilder.append("\n            FROM form_page_report\n");
        stringBuilder.append("            WHERE form_page_report.clientDate IS NOT NULL\n");
        stringBuilder.append("            AND form_page_report.clientDate != ''\n");
        stringBuilder.append("            AND form_page_report.userId > 0\n");
        stringBuilder.append("            AND form_page_report.cancel = 0\n");
        stringBuilder.append("            GROUP BY form_page_report.formReportId\n");
        stringBuilder.append("        ) AS form_page_report\n");
        stringBuilder.append("        INNER JOIN (\n");
        stringBuilder.append("            SELECT COUNT(form_page.id) AS numPages, form_page.formId\n");
        stringBuilder.append("            FROM form_page\n");
        stringBuilder.append("            GROUP BY form_page.formId\n");
        stringBuilder.append("        ) AS pages\n");
        stringBuilder.append("        ON pages.formId = monitor.formId\n");
        stringBuilder.append("        INNER JOIN monitor\n");
        stringBuilder.append("        ON form_page_report.monitorId = monitor.id\n");
        stringBuilder.append("        INNER JOIN form\n");
        stringBuilder.append("        ON monitor.formId = form.id\n");
        stringBuilder.append("        LEFT JOIN user\n");
        stringBuilder.append("        ON user.serverId = form_page_report.userId\n");
        stringBuilder.append("        INNER JOIN token_authority\n");
        stringBuilder.append("        WHERE token_authority.authority IS 'PERMISSION_SMARTPHONE_FORMS'\n");
        stringBuilder.append("        AND (monitor.strategy IS NOT 'UNSCHEDULED' OR (monitor.strategy IS 'UNSCHEDULED' AND numReports >= pages.numPages))\n");
        stringBuilder.append("        AND monitor.status IS 'ACTIVE'\n");
        stringBuilder.append("        AND form_page_report.eventUuid NOT IN (");
        int size0 = eventUuids.size();
        SensorUiMapper.appendPlaceholders(size0, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND form_page_report.eventUuid NOT IN (");
        int size1 = formReportIds.size();
        SensorUiMapper.appendPlaceholders(size1, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND form_page_report.formReportId NOT IN (");
        int size2 = periodsId.size();
        SensorUiMapper.appendPlaceholders(size2, stringBuilder);
        stringBuilder.append(")");
        stringBuilder.append("\n");
        stringBuilder.append("        AND ((lower(monitor.name) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%')");
        stringBuilder.append("\n");
        stringBuilder.append("            OR (lower(form.name) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%')");
        stringBuilder.append("\n");
        stringBuilder.append("            OR (lower(user.firstName) || ' ' || lower(user.lastName) LIKE '%' || ");
        stringBuilder.append("?");
        stringBuilder.append(" || '%'))");
        stringBuilder.append("\n");
        stringBuilder.append("        ORDER BY form_page_report.date DESC");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        String sqlQuery = stringBuilder.toString();

        // With no current-report id and no date here, only the three search terms add to the list
        // sizes. Empty lists give 3, and the search terms then sit at 1, 2 and 3.
        int argCount1 = 3 + size0 + size1 + size2;

        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        RoomSqlQuery rsqProxy = RoomSqlQuery.QueryFactory.create(argCount1, sqlQuery);
        // No single placeholder comes before the lists in this SQL, so binding starts at index 1.
        int currentArgument = 1;
        for (String eventUuid : eventUuids) {
            rsqProxy.bindString(currentArgument, eventUuid);
            currentArgument++;
        }
        for (String formReportId : formReportIds) {
            rsqProxy.bindString(currentArgument, formReportId);
            currentArgument++;
        }
        for (Long periodId : periodsId) {
            if (periodId == null) {
                rsqProxy.bindNull(currentArgument);
            } else {
                rsqProxy.bindLong(currentArgument, periodId);
            }
            currentArgument++;
        }
        rsqProxy.bindString(currentArgument, query);
        rsqProxy.bindString(currentArgument + 1, query);
        // The last search term sits at the final index, which equals currentArgument + 2 when the
        // list binds match the placeholder counts.
        rsqProxy.bindString(argCount1, query);
        String roomTableName0 = "form_page_report";
        String roomTableName1 = "form_page";
        String roomTableName2 = "monitor";
        String roomTableName3 = "form";
        String roomTableName4 = "user";
        String roomTableName5 = "token_authority";

        // These are the tables the SQL reads, handed to the paging source along with the bound
        // query.
        String[] tables = new String[]{roomTableName0, roomTableName1, roomTableName2, roomTableName3, roomTableName4, roomTableName5};

        return new CursorPagingSource<IncidentSearchSourceContract>(rsqProxy,
                this.database,
                tables) {
            @Override
            public final ArrayList convertRows(Cursor cursor) {
                // The list capacity is the cursor's row count, so the list does not need to grow
                // while the rows are read.
                ArrayList arrayList = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {

                    long _tmpTimelineId = cursor.getLong(0);

                    long _tmpFormReportId = cursor.getLong(1);

                    Long _tmpProofSensorId;

                    // proofSensorId may be NULL, so it is kept as a boxed Long, not read with
                    // getLong.
                    if (cursor.isNull(2)) {
                        _tmpProofSensorId = null;
                    } else {
                        _tmpProofSensorId = cursor.getLong(2);
                    }

                    long _tmpMonitorId0 = cursor.getLong(3);
                    long _tmpPeriodId = cursor.getLong(4);

                    String _tmpEventUuid = cursor.getString(5);

                    Long _tmpDate00;

                    // The timestamp is read as nullable and converted to a Date. A null Date takes
                    // the throwing branch below.
                    if (cursor.isNull(6)) {
                        _tmpDate00 = null;
                    } else {
                        _tmpDate00 = cursor.getLong(6);
                    }

                    Converters converters = TimelineDao.this.converters;

                    Date date = Converters.fromTimestamp(_tmpDate00);

                    if (date != null) {
                        long _tmpUserId = cursor.getLong(7);
                        int numReports = cursor.getInt(8);

                        String _tmpFormName;

                        if (cursor.isNull(9)) {
                            _tmpFormName = null;
                        } else {
                            _tmpFormName = cursor.getString(9);
                        }

                        long _tmpFormId0 = cursor.getLong(10);

                        // column 11 repeats monitorId and is not read
                        String _tmpMonitorName = null;
                        if (!cursor.isNull(12)) {
                            _tmpMonitorName = cursor.getString(12);
                        }

                        // The constructor's argument order differs from the column order. date
                        // comes second and numReports last, so match each argument by name when
                        // editing.
                        IncidentSearchSourceContract formPageReport = new IncidentSearchSourceContract(_tmpTimelineId,
                                date,
                                _tmpUserId,
                                _tmpMonitorId0,
                                _tmpPeriodId,
                                _tmpMonitorName,
                                _tmpFormId0,
                                _tmpFormReportId,
                                _tmpProofSensorId,
                                _tmpFormName,
                                _tmpEventUuid,
                                numReports);
                        arrayList.add(formPageReport);
                    } else {
                        // Throwing here aborts the conversion of the whole page, not just one row.
                        // The inner WHERE drops NULL clientDate rows before MAX, so each group's
                        // aggregated date is non-null in SQL.
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                }
                return arrayList;
            }
        };
    }

    @Override
    public final Object markReportSynced(String eventUuid, Continuation incidentContinuation) {
        TreeMap<Integer, RoomSqlQuery> treeMap = RoomSqlQuery.queryPool;
        // The subquery groups the incident's history forms by eventUuid. In SQLite, a bare column
        // next to a single MAX takes its value from the row holding that maximum, so historyId
        // names the entry with the latest clientDate. The outer join keeps only that entry's row,
        // and the WHERE keeps it only when its action is ADD.
        RoomSqlQuery rsqProxy = RoomSqlQuery.QueryFactory.create(1, "\n        SELECT DISTINCT\n\n" +
                "        incident_history_form.eventUuid\n\n" +
                "        FROM incident_history_form\n" +
                "        INNER JOIN(\n" +
                "            SELECT\n" +
                "            MAX (incident_history.clientDate) AS formDate,\n" +
                "            incident_history_form.eventUuid AS historyEventUuid,\n" +
                "            incident_history_form.localIncidentHistoryId AS historyId\n" +
                "            FROM incident_history_form\n" +
                "            INNER JOIN incident_history\n" +
                "            ON incident_history.id = incident_history_form.localIncidentHistoryId\n" +
                "            INNER JOIN incident\n" +
                "            ON incident_history.incidentUuid = incident.uuid\n" +
                "            WHERE incident.uuid = ?\n" +
                "            GROUP by historyEventUuid\n" +
                "        ) as latest_incident_reports\n" +
                "        ON latest_incident_reports.historyEventUuid = incident_history_form.eventUuid\n" +
                "        AND latest_incident_reports.historyId = incident_history_form.localIncidentHistoryId\n" +
                "        WHERE incident_history_form.`action` IS 'ADD'\n    ");
        rsqProxy.bindString(1, eventUuid);
        CancellationSignal cs = new CancellationSignal();
        // IncidentEventUuidsCallable receives the bound query, and the result comes back through
        // the given continuation.
        return QueryExecutor.execute(database, cs, new IncidentEventUuidsCallable(this, rsqProxy), incidentContinuation);
    }
}
