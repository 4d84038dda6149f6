/*
 * Runs the form page report queries against form_page_report, form_page_report_value and
 * form_widget, each exposed as a Room Flow. Every method builds a statement, binds its arguments
 * in placeholder order, and wraps a Callable that runs the query and maps the cursor.
 * CoroutinesRoom.createFlow runs that Callable when the Flow is collected and again when a listed
 * table changes. The three count methods count distinct submitted pages. The five value methods
 * first pick a single winning report, then return its reply values as ReplyEntry rows. Each
 * statement lives as long as its Callable and is released only from finalize.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import listconverters.LongListConverter;
import converters.Converters;
import v4.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import net.cylerel.app.core.enums.configuration.form.FormWidgetType;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Holds no state besides the database, so each call builds its own statement and Flow, and
 * separate callers never share one.
 */
public final class FormPageReportDao_Impl implements FormPageReportDao {
    /**
     * Database passed to every DBUtil.query call and to createFlow, which uses it to watch the
     * listed tables.
     */
    public final AppDatabase_Impl db;

    public FormPageReportDao_Impl(AppDatabase_Impl database) {
        this.db = database;
    }

    /**
     * Counts the distinct pages a user has submitted for one event, emitting an Integer each time
     * the count is re-read.
     */
    @Override
    public final Flow countReportsByEvent(String eventUuid, long userId) {
        // The inner query keeps this user's non-cancelled reports for the event that carry a
        // non-empty clientDate, and folds them into one row per pageId, so COUNT(*) counts pages,
        // not reports. Example: three such reports on page 4 and one on page 7 give 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(2, "\n        SELECT COUNT(*)\n        FROM (\n            SELECT *\n            FROM form_page_report\n            WHERE userId = ?\n            AND eventUuid = ?\n            AND clientDate IS NOT NULL \n            AND clientDate != ''\n            AND cancel = 0\n            GROUP BY pageId\n        )\n    ");
        // Placeholders are bound in SQL order, so userId goes to index 1 and eventUuid to index 2,
        // the opposite of the parameter order; swapping them would compare each column with the
        // wrong value.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        int _argIndex2 = 2;
        _statement.bindString(_argIndex2, eventUuid);
        // This Callable is what createFlow re-runs, so the one bound statement serves every
        // emission.
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                try {
                    // COUNT(*) always returns one row, so an empty match emits 0; the null branch
                    // only covers a cursor with no row or a NULL first column.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is released once the callable is collected.
            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // The false flag runs the query outside a transaction; any write to form_page_report
        // re-runs it and emits again.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report"}, _callable);
    }

    /**
     * Same page count as countReportsByEvent, but scoped to one monitor, period and proof sensor
     * instead of a user and event.
     */
    @Override
    public final Flow<Integer> countReportsByProofSensor(long monitorId, long periodId, long proofSensorId) {
        // Three placeholders, bound below as monitorId, periodId and proofSensorId in that order;
        // grouping by pageId again counts each page once, however many reports it has.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(3, "\n        SELECT COUNT(*)\n        FROM (\n            SELECT *\n            FROM form_page_report\n            WHERE monitorId = ?\n            AND periodId = ?\n            AND proofSensorId = ?\n            AND clientDate IS NOT NULL \n            AND clientDate != ''\n            AND cancel = 0\n            GROUP BY pageId\n        )\n    ");
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        int _argIndex2 = 2;
        _statement.bindLong(_argIndex2, periodId);
        int _argIndex3 = 3;
        _statement.bindLong(_argIndex3, proofSensorId);
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                try {
                    // Reads the single COUNT(*) row the same way as the other counts, so no
                    // matching report gives 0.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // Only form_page_report is observed, the one table this query reads.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report"}, _callable);
    }

    /**
     * Counts distinct submitted pages for a monitor and period across every proof sensor and
     * event.
     */
    @Override
    public final Flow<Integer> countPageReports(long monitorId, long periodId) {
        // Same filters as countReportsByProofSensor without the proofSensorId clause, so for the
        // same monitor and period its result is never smaller.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(2, "\n        SELECT COUNT(*)\n        FROM (\n            SELECT *\n            FROM form_page_report\n            WHERE monitorId = ?\n            AND periodId = ?\n            AND clientDate IS NOT NULL \n            AND clientDate != ''\n            AND cancel = 0\n            GROUP BY pageId\n        )\n    ");
        int _argIndex = 1;
        _statement.bindLong(_argIndex, monitorId);
        int _argIndex2 = 2;
        _statement.bindLong(_argIndex2, periodId);
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                try {
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report"}, _callable);
    }

    /**
     * Emits the reply values of the one report chosen for a period, page, proof sensor and event,
     * each row joined with its widget's type.
     */
    @Override
    public final Flow<List<ReplyEntry>> getReportValuesByPeriodPageProofEvent(long periodId, long pageId, long proofSensorId, String eventUuid) {
        // The subquery picks one report id from the non-cancelled reports with a non-empty
        // clientDate that match all four filters. The higher chosen value wins first, then the
        // latest clientDate. Example: report A (chosen 0, newer date) and report B (chosen 1,
        // older date) give B. The outer query keeps only values of that report whose own periodId
        // also matches and whose uuid exists in form_widget, and DISTINCT drops repeated rows. If
        // no report qualifies, the subquery yields NULL, nothing equals it, and the list is empty.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(9, "\n        SELECT DISTINCT \n        \n        value.id,\n        value.serverId,\n        value.uuid,\n        value.value,\n        value.originalValue,\n        value.contentUrls,\n        value.score,\n        form_widget.type\n        \n        FROM form_page_report_value AS value\n        INNER JOIN form_page_report AS report\n        ON report.id = value.formPageReportId\n        INNER JOIN form_widget\n        ON form_widget.uuid = value.uuid\n        WHERE value.periodId = ?\n        AND report.periodId = ?\n        AND report.proofSensorId = ?\n        AND report.pageId = ?\n        AND report.eventUuid = ?\n        AND report.id = (\n            SELECT report.id\n            FROM form_page_report AS report\n            WHERE report.cancel = 0\n            AND report.clientDate IS NOT NULL \n            AND report.clientDate != ''\n            AND report.periodId = ?\n            AND report.proofSensorId = ?\n            AND report.pageId = ?\n            AND report.eventUuid = ?\n            ORDER BY report.chosen DESC, report.clientDate DESC\n            LIMIT 1\n        )\n    ");
        // Nine placeholders in SQL order: 1 is value.periodId, 2 to 5 are the outer report filters
        // (period, proof sensor, page, event), and 6 to 9 are the subquery's copies of the same
        // four. So periodId is bound three times, and proofSensorId, pageId and eventUuid twice
        // each.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        int _argIndex2 = 2;
        _statement.bindLong(_argIndex2, periodId);
        int _argIndex3 = 3;
        _statement.bindLong(_argIndex3, proofSensorId);
        int _argIndex4 = 4;
        _statement.bindLong(_argIndex4, pageId);
        int _argIndex5 = 5;
        _statement.bindString(_argIndex5, eventUuid);
        int _argIndex6 = 6;
        _statement.bindLong(_argIndex6, periodId);
        int _argIndex7 = 7;
        _statement.bindLong(_argIndex7, proofSensorId);
        int _argIndex8 = 8;
        _statement.bindLong(_argIndex8, pageId);
        int _argIndex9 = 9;
        _statement.bindString(_argIndex9, eventUuid);
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                ArrayList _result;
                try {
                    // Sized from the cursor's row count so the list does not grow while filling.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column indexes follow the SELECT list: 0 id, 1 serverId, 2 uuid, 3
                        // value, 4 originalValue, 5 contentUrls, 6 score, 7 widget type. Adding or
                        // reordering a selected column must shift these reads.
                        long id = _cursor.getLong(0);
                        long serverId = _cursor.getLong(1);
                        Integer score = null;
                        String uuid = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String value = _cursor.isNull(3) ? null : _cursor.getString(3);
                        String originalValue = _cursor.isNull(4) ? null : _cursor.getString(4);
                        // contentUrls is stored as one string and converted to a list. A null
                        // result throws IllegalStateException out of call(), so the whole list is
                        // lost, not just this row.
                        List contentUrls = LongListConverter.toList(_cursor.getString(5));
                        if (contentUrls == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        // score stays null for a NULL column instead of reading 0.
                        if (!_cursor.isNull(6)) {
                            score = _cursor.getInt(6);
                        }
                        // The type column comes from form_widget, not from the value row, and the
                        // shared converter turns it into FormWidgetType.
                        FormWidgetType type = Converters.toFormWidgetType(_cursor.getString(7));
                        _result.add(new ReplyEntry(id, serverId, uuid, value, originalValue, contentUrls, score, type));
                    }
                } finally {
                    // The cursor is closed even when a conversion throws; the statement stays open
                    // for later re-runs.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // All three joined tables are observed, so any write to values, reports or widgets re-runs
        // the query and emits a fresh list.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report_value", "form_page_report", "form_widget"}, _callable);
    }

    /**
     * Like getReportValuesByPeriodPageProofEvent but filtered only by period and page, so the
     * winner is picked across every proof sensor and event.
     */
    @Override
    public final Flow<List<ReplyEntry>> getReportValuesByPeriodPage(long periodId, long pageId) {
        // Same winner rule: chosen first, then newest clientDate, one report only; the outer
        // clauses here test pageId before periodId.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(5, "\n        SELECT DISTINCT\n        \n        value.id,\n        value.serverId,\n        value.uuid,\n        value.value,\n        value.originalValue,\n        value.contentUrls,\n        value.score,\n        form_widget.type\n        \n        FROM form_page_report_value AS value\n        INNER JOIN form_page_report AS report\n        ON report.id = value.formPageReportId\n        INNER JOIN form_widget\n        ON form_widget.uuid = value.uuid\n        WHERE value.periodId = ?\n        AND report.pageId = ?\n        AND report.periodId = ?\n        AND report.id = (\n            SELECT report.id\n            FROM form_page_report AS report\n            WHERE report.cancel = 0\n            AND report.clientDate IS NOT NULL \n            AND report.clientDate != ''\n            AND report.periodId = ?\n            AND report.pageId = ?\n            ORDER BY report.chosen DESC, report.clientDate DESC\n            LIMIT 1\n        )\n    ");
        // Five placeholders: 1 is value.periodId, 2 is report.pageId, 3 is report.periodId, then 4
        // is the subquery's periodId and 5 its pageId. This pattern differs from the other value
        // queries, so it must be checked against the SQL whenever either one changes.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        int _argIndex2 = 2;
        _statement.bindLong(_argIndex2, pageId);
        int _argIndex3 = 3;
        _statement.bindLong(_argIndex3, periodId);
        int _argIndex4 = 4;
        _statement.bindLong(_argIndex4, periodId);
        int _argIndex5 = 5;
        _statement.bindLong(_argIndex5, pageId);
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                ArrayList _result;
                try {
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long id = _cursor.getLong(0);
                        long serverId = _cursor.getLong(1);
                        Integer score = null;
                        String uuid = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String value = _cursor.isNull(3) ? null : _cursor.getString(3);
                        String originalValue = _cursor.isNull(4) ? null : _cursor.getString(4);
                        List contentUrls = LongListConverter.toList(_cursor.getString(5));
                        if (contentUrls == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        if (!_cursor.isNull(6)) {
                            score = _cursor.getInt(6);
                        }
                        FormWidgetType type = Converters.toFormWidgetType(_cursor.getString(7));
                        _result.add(new ReplyEntry(id, serverId, uuid, value, originalValue, contentUrls, score, type));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report_value", "form_page_report", "form_widget"}, _callable);
    }

    /**
     * Emits the winning report's values for a period, page and proof sensor, across all events.
     */
    @Override
    public final Flow<List<ReplyEntry>> getReportValuesByPeriodProofPage(long periodId, long pageId, long proofSensorId) {
        // Seven placeholders; the subquery applies the same period, proof sensor and page filters
        // as the outer query, plus the cancel and clientDate checks.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(7, "\n        SELECT DISTINCT \n        \n        value.id,\n        value.serverId,\n        value.uuid,\n        value.value,\n        value.originalValue,\n        value.contentUrls,\n        value.score,\n        form_widget.type\n        \n        FROM form_page_report_value AS value\n        INNER JOIN form_page_report AS report\n        ON report.id = value.formPageReportId\n        INNER JOIN form_widget\n        ON form_widget.uuid = value.uuid\n        WHERE value.periodId = ?\n        AND report.periodId = ?\n        AND report.proofSensorId = ?\n        AND report.pageId = ?\n        AND report.id = (\n            SELECT report.id\n            FROM form_page_report AS report\n            WHERE report.cancel = 0\n            AND report.clientDate IS NOT NULL \n            AND report.clientDate != ''\n            AND report.periodId = ?\n            AND report.proofSensorId = ?\n            AND report.pageId = ?\n            ORDER BY report.chosen DESC, report.clientDate DESC\n            LIMIT 1\n        )\n    ");
        // Bound in SQL order: value.periodId first, then periodId, proofSensorId and pageId for
        // the outer report, and the same three again for the subquery.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        int _argIndex2 = 2;
        _statement.bindLong(_argIndex2, periodId);
        int _argIndex3 = 3;
        _statement.bindLong(_argIndex3, proofSensorId);
        int _argIndex4 = 4;
        _statement.bindLong(_argIndex4, pageId);
        int _argIndex5 = 5;
        _statement.bindLong(_argIndex5, periodId);
        int _argIndex6 = 6;
        _statement.bindLong(_argIndex6, proofSensorId);
        int _argIndex7 = 7;
        _statement.bindLong(_argIndex7, pageId);
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                ArrayList _result;
                try {
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long id = _cursor.getLong(0);
                        long serverId = _cursor.getLong(1);
                        Integer score = null;
                        String uuid = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String value = _cursor.isNull(3) ? null : _cursor.getString(3);
                        String originalValue = _cursor.isNull(4) ? null : _cursor.getString(4);
                        List contentUrls = LongListConverter.toList(_cursor.getString(5));
                        if (contentUrls == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        if (!_cursor.isNull(6)) {
                            score = _cursor.getInt(6);
                        }
                        FormWidgetType type = Converters.toFormWidgetType(_cursor.getString(7));
                        _result.add(new ReplyEntry(id, serverId, uuid, value, originalValue, contentUrls, score, type));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report_value", "form_page_report", "form_widget"}, _callable);
    }

    /**
     * Emits the winning report's values for an event and page, with no period filter on either the
     * report or the value rows, unlike the other value queries.
     */
    @Override
    public final Flow getReportValuesByEventPage(String eventUuid, long pageId) {
        // Only four placeholders: eventUuid and pageId for the outer report, then the same pair
        // for the subquery.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(4, "\n        SELECT DISTINCT \n        \n        value.id,\n        value.serverId,\n        value.uuid,\n        value.value,\n        value.originalValue,\n        value.contentUrls,\n        value.score,\n        form_widget.type\n\n        FROM form_page_report_value AS value\n        INNER JOIN form_page_report AS report\n        ON report.id = value.formPageReportId\n        INNER JOIN form_widget\n        ON form_widget.uuid = value.uuid\n        WHERE report.eventUuid = ?\n        AND report.pageId = ?\n        AND report.id = (\n            SELECT report.id\n            FROM form_page_report AS report\n            WHERE report.cancel = 0\n            AND report.clientDate IS NOT NULL \n            AND report.clientDate != ''\n            AND report.eventUuid = ?\n            AND report.pageId = ?\n            ORDER BY report.chosen DESC, report.clientDate DESC\n            LIMIT 1\n        )\n    ");
        // eventUuid is bound with bindString at 1 and 3, and pageId with bindLong at 2 and 4.
        int _argIndex = 1;
        _statement.bindString(_argIndex, eventUuid);
        int _argIndex2 = 2;
        _statement.bindLong(_argIndex2, pageId);
        int _argIndex3 = 3;
        _statement.bindString(_argIndex3, eventUuid);
        int _argIndex4 = 4;
        _statement.bindLong(_argIndex4, pageId);
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                ArrayList _result;
                try {
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long id = _cursor.getLong(0);
                        long serverId = _cursor.getLong(1);
                        Integer score = null;
                        String uuid = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String value = _cursor.isNull(3) ? null : _cursor.getString(3);
                        String originalValue = _cursor.isNull(4) ? null : _cursor.getString(4);
                        List contentUrls = LongListConverter.toList(_cursor.getString(5));
                        if (contentUrls == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        if (!_cursor.isNull(6)) {
                            score = _cursor.getInt(6);
                        }
                        FormWidgetType type = Converters.toFormWidgetType(_cursor.getString(7));
                        _result.add(new ReplyEntry(id, serverId, uuid, value, originalValue, contentUrls, score, type));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // Returned as a raw Flow, but each emission is an ArrayList of ReplyEntry built by the
        // same column mapping.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report_value", "form_page_report", "form_widget"}, _callable);
    }

    /**
     * Emits the winning report's values for an event, period and page, across all proof sensors.
     */
    @Override
    public final Flow getReportValuesByEventPeriodPage(String eventUuid, long periodId, long pageId) {
        // value.periodId must also match, so values stored under another period are dropped even
        // when they belong to the winning report.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.a(7, "\n        SELECT DISTINCT\n        \n        value.id,\n        value.serverId,\n        value.uuid,\n        value.value,\n        value.originalValue,\n        value.contentUrls,\n        value.score,\n        form_widget.type\n        \n        FROM form_page_report_value AS value\n        INNER JOIN form_page_report AS report\n        ON report.id = value.formPageReportId\n        INNER JOIN form_widget\n        ON form_widget.uuid = value.uuid\n        WHERE value.periodId = ?\n        AND report.pageId = ?\n        AND report.periodId = ?\n        AND report.eventUuid = ?\n        AND report.id = (\n            SELECT report.id\n            FROM form_page_report AS report\n            WHERE report.cancel = 0\n            AND report.clientDate IS NOT NULL \n            AND report.clientDate != ''\n            AND report.periodId = ?\n            AND report.pageId = ?\n            AND report.eventUuid = ?\n            ORDER BY report.chosen DESC, report.clientDate DESC\n            LIMIT 1\n        )\n    ");
        // Binding order is periodId, pageId, periodId, eventUuid for the outer query, then
        // periodId, pageId, eventUuid for the subquery, which does not follow the method's
        // parameter order.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        int _argIndex2 = 2;
        _statement.bindLong(_argIndex2, pageId);
        int _argIndex3 = 3;
        _statement.bindLong(_argIndex3, periodId);
        int _argIndex4 = 4;
        _statement.bindString(_argIndex4, eventUuid);
        int _argIndex5 = 5;
        _statement.bindLong(_argIndex5, periodId);
        int _argIndex6 = 6;
        _statement.bindLong(_argIndex6, pageId);
        int _argIndex7 = 7;
        _statement.bindString(_argIndex7, eventUuid);
        Callable _callable = new Callable() {
            @Override
            public final Object call() {
                Cursor _cursor = DBUtil.query(FormPageReportDao_Impl.this.db, _statement, false);
                ArrayList _result;
                try {
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long id = _cursor.getLong(0);
                        long serverId = _cursor.getLong(1);
                        Integer score = null;
                        String uuid = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String value = _cursor.isNull(3) ? null : _cursor.getString(3);
                        String originalValue = _cursor.isNull(4) ? null : _cursor.getString(4);
                        List contentUrls = LongListConverter.toList(_cursor.getString(5));
                        if (contentUrls == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        if (!_cursor.isNull(6)) {
                            score = _cursor.getInt(6);
                        }
                        FormWidgetType type = Converters.toFormWidgetType(_cursor.getString(7));
                        _result.add(new ReplyEntry(id, serverId, uuid, value, originalValue, contentUrls, score, type));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"form_page_report_value", "form_page_report", "form_widget"}, _callable);
    }
}
