/*
 * Implements FormReportDao over the Room database held in database. Every method takes the same
 * path: it binds the id to the single ? placeholder, lists the tables its SQL reads, wraps the
 * cursor-to-object mapping in a Callable, and hands both to CoroutinesRoom.createFlow. The
 * resulting Flow runs the Callable on collection and again whenever one of those tables is
 * invalidated. The SQL and the cursor reads are tied by column position, so the SELECT list and
 * the getX(index) calls must change together.
 */
package app.formreport.data;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import converters.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import kotlinx.coroutines.flow.Flow;

public final class FormReportDaoImpl implements FormReportDao {
    /**
     * Every query runs against this database. It is also passed to createFlow, so each Flow
     * follows this database's table invalidations.
     */
    public final AppDatabase_Impl database;

    public FormReportDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    /**
     * Emits the period's non-cancelled reports whose clientDate is neither NULL nor the empty
     * string, newest clientDate first. The IN subquery compares form_page.formId with the joined
     * period row's formId. A report on a page of another form is therefore dropped even when its
     * periodId matches.
     */
    @Override
    public final Flow<List<FormPageReport>> getPeriodReports(long periodId) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        final r_2 query = r_2.a_2.a(1,
                "\n        SELECT \n\n        form_page_report.clientDate,\n        form_page_report.serverDate,\n        form_page_report.startDate,\n        form_page_report.userId,\n        form_page_report.pageId,\n        form_page_report.formReportId,\n        form_page_report.eventUuid\n\n        FROM form_page_report\n        INNER JOIN monitor_activity_period\n        ON monitor_activity_period.id = form_page_report.periodId\n        WHERE form_page_report.periodId = ?\n        AND form_page_report.pageId IN (\n            SELECT id \n            FROM form_page \n            WHERE form_page.formId = monitor_activity_period.formId\n        )\n        AND cancel = 0\n        AND clientDate IS NOT NULL\n        AND clientDate != ''\n        ORDER BY clientDate DESC\n    ");
        // Position 1 is the only placeholder, the periodId in the WHERE clause.
        query.bindLong(1, periodId);
        // Every table the SQL reads must be listed here. A change to an unlisted table would not
        // re-run the query, and the Flow would go on emitting the old rows.
        String[] tables = {"form_page_report", "monitor_activity_period", "form_page"};
        Callable<List<FormPageReport>> callable = new Callable<List<FormPageReport>>() {
            @Override
            public final List<FormPageReport> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(FormReportDaoImpl.this.database, query, false);
                List<FormPageReport> list;
                try {
                    // getCount sizes the list to the number of rows before the loop.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long startTimestamp = null;
                        // Indexes 0 to 2 hold the three timestamps in SELECT order. A SQL NULL
                        // becomes a null Long before Converters.fromTimestamp. The WHERE clause
                        // filters only clientDate, so serverDate and startDate can still be NULL.
                        Date clientDate = Converters.fromTimestamp(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                        Date serverDate = Converters.fromTimestamp(cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)));
                        if (!cursor.isNull(2)) {
                            startTimestamp = cursor.getLong(2);
                        }
                        Date startDate = Converters.fromTimestamp(startTimestamp);
                        // Columns 3 to 6 are read with no null check.
                        long userId = cursor.getLong(3);
                        long pageId = cursor.getLong(4);
                        long formReportId = cursor.getLong(5);
                        String eventUuid = cursor.getString(6);
                        // The constructor takes its arguments in a different order from the
                        // columns: userId, formReportId, startDate, clientDate, serverDate,
                        // pageId, eventUuid.
                        list.add(new FormPageReport(userId, formReportId, startDate, clientDate, serverDate, pageId, eventUuid));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a read or a constructor
                    // throws. The list is returned only after the whole loop completes.
                    cursor.close();
                }
                return list;
            }

            // Returns the query to the pool once the callable is collected.
            @Override
            public final void finalize() {
                query.release();
            }
        };
        // The false argument tells createFlow not to run the Callable inside a transaction. Each
        // emission is a new list built from a fresh cursor.
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Uses the same join, form filter and cancel = 0 as getPeriodReports but drops the clientDate
     * filter, so reports with a NULL or empty clientDate are included. Rows are ordered by the
     * chosen column descending, then by clientDate descending, and chosen itself is not selected.
     * For example, rows with chosen 1 come before rows with chosen 0. Within each group the latest
     * clientDate comes first, and NULL clientDates come last because SQLite sorts NULL lowest.
     */
    @Override
    public final Flow<List<FormPageReport>> getPeriodReportsSorted(long periodId) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        final r_2 query = r_2.a_2.a(1,
                "\n        SELECT \n\n        form_page_report.clientDate,\n        form_page_report.serverDate,\n        form_page_report.startDate,\n        form_page_report.userId,\n        form_page_report.pageId,\n        form_page_report.formReportId,\n        form_page_report.eventUuid\n\n        FROM form_page_report\n        INNER JOIN monitor_activity_period\n        ON monitor_activity_period.id = form_page_report.periodId\n        WHERE form_page_report.periodId = ?\n        AND form_page_report.pageId IN (\n            SELECT id \n            FROM form_page \n            WHERE form_page.formId = monitor_activity_period.formId\n        )\n        AND cancel = 0\n        ORDER BY chosen DESC, clientDate DESC\n    ");
        query.bindLong(1, periodId);
        String[] tables = {"form_page_report", "monitor_activity_period", "form_page"};
        Callable<List<FormPageReport>> callable = new Callable<List<FormPageReport>>() {
            @Override
            public final List<FormPageReport> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(FormReportDaoImpl.this.database, query, false);
                List<FormPageReport> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long startTimestamp = null;
                        // Unlike getPeriodReports, clientDate can be NULL here, and that case
                        // passes a null Long to Converters.fromTimestamp.
                        Date clientDate = Converters.fromTimestamp(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                        Date serverDate = Converters.fromTimestamp(cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)));
                        if (!cursor.isNull(2)) {
                            startTimestamp = cursor.getLong(2);
                        }
                        Date startDate = Converters.fromTimestamp(startTimestamp);
                        long userId = cursor.getLong(3);
                        long pageId = cursor.getLong(4);
                        long formReportId = cursor.getLong(5);
                        String eventUuid = cursor.getString(6);
                        // The argument order matches getPeriodReports. Both SELECT lists are
                        // identical, so keep the two mappings in step.
                        list.add(new FormPageReport(userId, formReportId, startDate, clientDate, serverDate, pageId, eventUuid));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Emits the id and title of every page of one form, ordered by the order column. The column
     * name is quoted with backticks because ORDER is an SQL keyword. Only form_page is observed,
     * so only changes to that table re-run the query.
     */
    @Override
    public final Flow<List<FormPage>> getFormPages(long formId) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        final r_2 query = r_2.a_2.a(1, "SELECT id, title FROM form_page WHERE formId = ? ORDER BY `order`");
        query.bindLong(1, formId);
        String[] tables = {"form_page"};
        Callable<List<FormPage>> callable = new Callable<List<FormPage>>() {
            @Override
            public final List<FormPage> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(FormReportDaoImpl.this.database, query, false);
                List<FormPage> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The title column is null-checked; id is read as a plain long.
                        String title = cursor.isNull(1) ? null : cursor.getString(1);
                        // FormPage takes title first and id second, the reverse of the column
                        // order.
                        list.add(new FormPage(title, id));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Emits photo content rows for the period's reports through three nested steps. The innermost
     * subquery picks report ids and userIds with the same filters as getPeriodReports. The middle
     * one keeps the values of those reports whose type IS 'PHOTO_WIDGET' and carries the userId
     * along. The outer join attaches content rows through localFormPageReportValueId. For example,
     * one report with two photo values, each with one content row, yields two ReportPhoto items
     * with that report's userId.
     */
    @Override
    public final Flow<List<ReportPhoto>> getPhotoContents(long periodId) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        final r_2 query = r_2.a_2.a(1,
                "\n        SELECT \n        \n        form_page_report_value_content.uuid,\n        form_page_report_value_content.fullUrl AS url,\n        form_page_report_value_content.contentItemType AS contentItemType,\n        form_page_report_value_content.contentStatus AS contentStatus,\n        form_page_report_value_content.mimeType AS mimeType,\n        report_value.userId\n        \n        FROM form_page_report_value_content\n        INNER JOIN (\n            SELECT form_page_report_value.id, page_report.userId\n            FROM form_page_report_value\n            INNER JOIN (\n                SELECT form_page_report.id, form_page_report.userId\n                FROM form_page_report\n                INNER JOIN monitor_activity_period ON monitor_activity_period.id = form_page_report.periodId\n                WHERE form_page_report.periodId = ?\n                AND form_page_report.pageId IN (SELECT id from form_page WHERE form_page.formId = monitor_activity_period.formId)\n                AND cancel = 0\n                AND clientDate IS NOT NULL\n                AND clientDate != ''\n                ORDER BY clientDate ASC\n            ) AS page_report\n            ON form_page_report_value.formPageReportId = page_report.id\n            AND form_page_report_value.type IS 'PHOTO_WIDGET'\n        ) AS report_value\n        ON form_page_report_value_content.localFormPageReportValueId = report_value.id\n    ");
        query.bindLong(1, periodId);
        // All five tables read by the nested SQL are listed, so a change to any of them re-runs
        // the query.
        String[] tables = {"form_page_report_value_content", "form_page_report_value", "form_page_report",
                "monitor_activity_period", "form_page"};
        Callable<List<ReportPhoto>> callable = new Callable<List<ReportPhoto>>() {
            @Override
            public final List<ReportPhoto> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(FormReportDaoImpl.this.database, query, false);
                List<ReportPhoto> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // uuid, contentItemType and contentStatus are read with no null check.
                        // url, taken from fullUrl, and mimeType are checked and can be null.
                        String uuid = cursor.getString(0);
                        String mimeType = null;
                        String url = cursor.isNull(1) ? null : cursor.getString(1);
                        // Converters turns the stored strings into the ContentItemType and
                        // ContentStatus values.
                        ContentItemType type = Converters.toContentItemType(cursor.getString(2));
                        ContentStatus status = Converters.toContentStatus(cursor.getString(3));
                        if (!cursor.isNull(4)) {
                            mimeType = cursor.getString(4);
                        }
                        long userId = cursor.getLong(5);
                        // The constructor order is uuid, type, url, mimeType, status, userId,
                        // which differs from the column order.
                        list.add(new ReportPhoto(uuid, type, url, mimeType, status, userId));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Emits only the clientDate of the reports getPeriodReports returns, oldest first. There is no
     * DISTINCT, so three reports sharing one timestamp emit that date three times.
     */
    @Override
    public final Flow<List<Date>> getReportDates(long periodId) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        final r_2 query = r_2.a_2.a(1,
                "\n        SELECT form_page_report.clientDate\n        FROM form_page_report\n        INNER JOIN monitor_activity_period\n        ON monitor_activity_period.id = form_page_report.periodId\n        WHERE form_page_report.periodId = ?\n        AND form_page_report.pageId IN (\n            SELECT id \n            FROM form_page \n            WHERE form_page.formId = monitor_activity_period.formId\n        )\n        AND cancel = 0\n        AND clientDate IS NOT NULL\n        AND clientDate != ''\n        ORDER BY clientDate ASC\n    ");
        query.bindLong(1, periodId);
        String[] tables = {"form_page_report", "monitor_activity_period", "form_page"};
        Callable<List<Date>> callable = new Callable<List<Date>>() {
            @Override
            public final List<Date> call() {
                Cursor cursor = androidx.room.util.DBUtil.query(FormReportDaoImpl.this.database, query, false);
                List<Date> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The WHERE clause excludes NULL clientDate, so the column always has a
                        // value here. The next check rejects a null coming back from
                        // Converters.fromTimestamp.
                        Date date = Converters.fromTimestamp(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                        if (date == null) {
                            // Throwing inside call ends collection with this exception instead of
                            // emitting a list that holds a null.
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        list.add(date);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }
}
