/*
 * Reads rows from the form_page_report table and from its value, content, local-content and
 * pop-scan tables, with one SQL query per method, each run as a suspending call through
 * CoroutinesRoom.execute. Every method builds a query with r_2.a_2.a from its placeholder count
 * and SQL text, binds the arguments in placeholder order, and hands the query to execute together
 * with a cancellation signal and a callable, outside a transaction. Each form_page_report lookup
 * returns at most one row, and most of them skip canceled rows and prefer a higher chosen value,
 * then the latest clientDate. The only shared state is the database given to the constructor.
 */
package app.dao;

import android.os.CancellationSignal;

import java.util.TreeMap;

import app.database.adapter.ReportLatestCallable;
import cancel.CancellationBinder;
import app.database.callables.CursorQuery;
import app.database.callables.ContentQueryCallable;
import app.database.callables.ReportListCallable;
import app.database.callables.ReportRowCallable;
import app.database.dao4.ActionFailureHandler;
import app.monitor.data.DaoQueryCallable;
import app.monitor.data.DaoResultCallable;
import app.monitor.data.ListLookupCallable;
import app.monitor.data.LookupCallable;
import app.sync.dao.DaoTask;
import androidx.room.CoroutinesRoom;
import v4.r_2;
import net.cylerel.app.database.AppDatabase_Impl;
import kotlin.coroutines.Continuation;

public final class FormPageReportDaoImpl implements ReportDao {
    /**
     * The database every query runs against; it is passed to each CoroutinesRoom.execute call and
     * never replaced after construction.
     */
    public final AppDatabase_Impl database;

    public FormPageReportDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public final Object countReports(long pageId, long monitorId, long periodId, long proofSensorId, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        // The 4 given with the SQL equals its count of ? placeholders. Placeholders are 1-based
        // and bound in the order they appear in the WHERE clause (periodId, pageId, monitorId,
        // proofSensorId), not in the order of the method's parameters.
        r_2 query = r_2.a_2.a(4, "\n        SELECT \n\n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n\n        FROM form_page_report\n        WHERE periodId = ?\n        AND pageId = ?\n        AND monitorId = ?\n        AND proofSensorId = ?\n        AND cancel = 0\n        ORDER BY chosen DESC, clientDate DESC\n        LIMIT 1\n    ");
        query.bindLong(1, periodId);
        query.bindLong(2, pageId);
        query.bindLong(3, monitorId);
        // proofSensorId is the only argument not bound with bindLong here; it goes with index 4 to
        // CancellationBinder.bindAndCreateSignal, whose returned signal is the one execute uses.
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 4, proofSensorId);
        // The false argument runs the callable outside a transaction; the continuation is resumed
        // with the callable's result, and cancelling the coroutine cancels the signal.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new DaoTask(1, this, query), continuation);
    }

    @Override
    public final Object deleteByUuid(String eventUuid, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(1, "\n        SELECT\n        \n        CASE WHEN form_page_report.serverDate IS NOT NULL THEN 1 ELSE 0 END\n        \n        FROM form_page_report\n        WHERE eventUuid = ?\n        LIMIT 1\n    ");
        // eventUuid, the only placeholder, is handed with index 1 to
        // ActionFailureHandler.bindAndCreateSignal instead of being bound directly.
        return CoroutinesRoom.execute(this.database, false, ActionFailureHandler.bindAndCreateSignal(query, 1, eventUuid), new ContentQueryCallable(2, this, query), continuation);
    }

    @Override
    public final Object deleteById(long valueId, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(1, "\n        SELECT \n\n        form_page_report_value_content.uuid AS uuid,\n        form_page_report_value_content.fullUrl AS url,\n        form_page_report_value_content.contentItemType AS contentItemType,\n        form_page_report_value_content.contentStatus AS contentStatus,\n        form_page_report_value_content.mimeType AS mimeType\n\n        FROM form_page_report_value_content\n        WHERE form_page_report_value_content.localFormPageReportValueId = ?\n    ");
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 1, valueId);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new DaoQueryCallable(3, this, query), continuation);
    }

    @Override
    public final Object findByName(String eventUuid, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(1, "\n        SELECT\n\n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n\n        FROM form_page_report\n        WHERE eventUuid = ?\n        AND clientDate IS NOT NULL \n        AND clientDate != ''\n        AND cancel = 0\n        ORDER BY chosen DESC, clientDate DESC\n        LIMIT 1\n    ");
        return CoroutinesRoom.execute(this.database, false, ActionFailureHandler.bindAndCreateSignal(query, 1, eventUuid), new ListLookupCallable(3, this, query), continuation);
    }

    @Override
    public final Object findByUuid(long pageId, String eventUuid, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        // Same selection as findByName but also limited to one pageId, so two placeholders: pageId
        // binds to 1 and eventUuid goes to the signal helper at 2.
        r_2 query = r_2.a_2.a(2, "\n        SELECT\n        \n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n        \n        FROM form_page_report\n        WHERE pageId = ?\n        AND eventUuid = ?\n        AND clientDate IS NOT NULL \n        AND clientDate != ''\n        AND cancel = 0\n        ORDER BY chosen DESC, clientDate DESC\n        LIMIT 1\n    ");
        query.bindLong(1, pageId);
        CancellationSignal cancellationSignal = ActionFailureHandler.bindAndCreateSignal(query, 2, eventUuid);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new LookupCallable(3, this, query), continuation);
    }

    @Override
    public final Object getLatestReport(long pageId, long monitorId, long periodId, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(3, "\n        SELECT\n\n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n\n        FROM form_page_report\n        WHERE periodId = ?\n        AND pageId = ?\n        AND monitorId = ?\n        AND cancel = 0\n        ORDER BY chosen DESC, clientDate DESC\n        LIMIT 1\n    ");
        query.bindLong(1, periodId);
        query.bindLong(2, pageId);
        // monitorId is the third placeholder, so it is the one passed with index 3 to the signal
        // helper.
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 3, monitorId);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new ReportLatestCallable(2, this, query), continuation);
    }

    @Override
    public final Object getReportById(long formPageReportId, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(1, "\n        SELECT \n        \n        value.id,\n        value.serverId,\n        value.uuid,\n        value.value,\n        value.originalValue,\n        value.contentUrls,\n        value.score,\n        form_widget.type\n        \n        FROM form_page_report_value AS value\n        INNER JOIN form_widget\n        ON form_widget.uuid = value.uuid\n        WHERE value.formPageReportId = ?\n    ");
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 1, formPageReportId);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new CursorQuery(3, this, query), continuation);
    }

    @Override
    public final Object getReportsByEventUuid(long formReportId, String eventUuid, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        // Positional placeholders cannot be reused, so eventUuid fills both the IS NOT NULL test
        // at 2 and the equality at 3.
        r_2 query = r_2.a_2.a(3, "\n        SELECT\n\n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n\n        FROM form_page_report\n        WHERE formReportId = ?\n        OR (? IS NOT NULL AND eventUuid = ?)\n        ORDER BY chosen DESC, clientDate DESC\n        LIMIT 1\n    ");
        query.bindLong(1, formReportId);
        // bindNull keeps the placeholder NULL for a null uuid, which makes the second branch of
        // the OR false.
        if (eventUuid == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, eventUuid);
        }
        if (eventUuid == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, eventUuid);
        }
        // No argument is bound through a signal helper here, so a fresh CancellationSignal is
        // created directly for execute.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RecordLoader(0, this, query), continuation);
    }

    @Override
    public final Object getReportsForPage(long pageId, long monitorId, long periodId, String eventUuid, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(4, "\n        SELECT\n\n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n\n        FROM form_page_report\n        WHERE periodId = ?\n        AND pageId = ?\n        AND monitorId = ?\n        AND eventUuid = ?\n        AND cancel = 0\n        ORDER BY chosen DESC, clientDate DESC\n        LIMIT 1\n    ");
        query.bindLong(1, periodId);
        query.bindLong(2, pageId);
        query.bindLong(3, monitorId);
        CancellationSignal cancellationSignal = ActionFailureHandler.bindAndCreateSignal(query, 4, eventUuid);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new SensorStatusLoader(0, this, query), continuation);
    }

    @Override
    public final Object insertReport(long pageId, long monitorId, long userId, long proofSensorId, String eventUuid, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(5, "\n        SELECT \n\n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n\n        FROM form_page_report\n        WHERE pageId = ?\n        AND monitorId = ?\n        AND userId = ?\n        AND proofSensorId = ?\n        AND eventUuid = ?\n        AND (clientDate IS NULL OR clientDate = '')\n        ORDER BY startDate DESC\n        LIMIT 1\n    ");
        query.bindLong(1, pageId);
        query.bindLong(2, monitorId);
        query.bindLong(3, userId);
        query.bindLong(4, proofSensorId);
        // eventUuid is the fifth placeholder; the four ids were bound before it in WHERE order.
        CancellationSignal cancellationSignal = ActionFailureHandler.bindAndCreateSignal(query, 5, eventUuid);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new ReportListCallable(1, this, query), continuation);
    }

    @Override
    public final Object markPending(long valueId, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(1, "\n        SELECT \n        \n        uuid,\n        sensorId,\n        date,\n        sensorName,\n        sensorSerial\n        \n        FROM form_page_report_value_pop_scan\n        WHERE localFormPageReportValueId = ?\n        ORDER BY date DESC\n        LIMIT 1\n    ");
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 1, valueId);
        // This callable is the one in app.database.callables, fully qualified because the imported
        // LookupCallable from app.monitor.data has the same simple name.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new app.database.callables.LookupCallable(2, this, query), continuation);
    }

    @Override
    public final Object markSynced(long valueId, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(1, "\n        SELECT \n\n        form_page_report_value_local_content.filePath,\n        form_page_report_value_local_content.capturedDate,\n        form_page_report_value_local_content.hasPOP\n\n        FROM form_page_report_value_local_content\n        WHERE form_page_report_value_local_content.localFormPageReportValueId = ?\n    ");
        CancellationSignal cancellationSignal = CancellationBinder.bindAndCreateSignal(query, 1, valueId);
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new DaoResultCallable(3, this, query), continuation);
    }

    @Override
    public final Object updateReport(long pageId, long monitorId, long periodId, long proofSensorId, String eventUuid, Continuation continuation) {
        TreeMap<Integer, r_2> queryPool = r_2.y;
        r_2 query = r_2.a_2.a(5, "\n        SELECT \n\n        id,\n        serverId,\n        formReportId,\n        periodId,\n        pageId,\n        userId,\n        monitorId,\n        formId,\n        proofSensorId,\n        cancel,\n        creationType,\n        eventUuid,\n        startDate,\n        clientDate,\n        serverDate\n\n        FROM form_page_report\n        WHERE periodId = ?\n        AND pageId = ?\n        AND monitorId = ?\n        AND proofSensorId = ?\n        AND eventUuid = ?\n        AND cancel = 0\n        ORDER BY chosen DESC, clientDate DESC\n        LIMIT 1\n    ");
        query.bindLong(1, periodId);
        query.bindLong(2, pageId);
        query.bindLong(3, monitorId);
        query.bindLong(4, proofSensorId);
        // Binding must finish before execute runs, which is why the helper call that takes
        // placeholder 5 sits inside the argument list, after the four bindLong calls.
        return CoroutinesRoom.execute(this.database, false, ActionFailureHandler.bindAndCreateSignal(query, 5, eventUuid), new ReportRowCallable(1, this, query), continuation);
    }
}
