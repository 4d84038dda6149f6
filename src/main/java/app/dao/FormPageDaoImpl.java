/*
 * Runs four read-only form-page queries without blocking the caller. Each method takes a query
 * with as many slots as its SQL has ? placeholders, binds the arguments by 1-based position, and
 * builds a cancellation signal through a helper that also receives the last argument. It then
 * wraps the query in a callable chosen per query, together with this DAO. The only state held is
 * the database passed in at construction, which every call runs against.
 */
package app.dao;

import android.os.CancellationSignal;

import app.database.dao4.ActionFailureHandler;
import app.database.callables.QueryResultCallable;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.monitor.data.MonitorQuery;
import app.monitor.data.RemoteOperationQuery;
import longbinding.LongQueryBinder;
import app.database.tenant.TenantConfigCallable;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

/**
 * Each method binds its arguments onto a pooled query, then hands it to CoroutinesRoom with the
 * continuation.
 */
public final class FormPageDaoImpl implements FormPageDao {
    /**
     * Passed to CoroutinesRoom.execute as the database each query runs on.
     */
    public final AppDatabase_Impl database;

    public FormPageDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public Object getFormPageById(long pageId, Continuation continuation) {
        TreeMap queryHashBuckets = RoomSqlQuery.queryPool;
        // The first argument is the placeholder count, here one for the page id; LIMIT 1 means at
        // most one row reaches the callable.
        RoomSqlQuery rs = RoomSqlQuery.QueryFactory.acquire(1, "SELECT id, uuid, title FROM form_page WHERE id = ? LIMIT 1");
        // The helper is given the query, position 1 and pageId, and the signal it returns is what
        // CoroutinesRoom uses to cancel the query if the coroutine is cancelled.
        CancellationSignal signal = LongQueryBinder.bindAndCreateSignal(rs, 1, pageId);
        QueryResultCallable callable = new QueryResultCallable(3, this, rs);
        // false runs the callable outside a transaction; the returned Object is either the result
        // or Kotlin's suspended marker, after which the continuation resumes.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public Object countReportsByEventUuid(String uuid, Continuation continuation) {
        TreeMap queryHashBuckets = RoomSqlQuery.queryPool;
        // Counts only rows for this event whose creationType is CLIENT and whose clientDate is
        // neither NULL nor an empty string, so an event whose reports are all of another type
        // counts zero.
        RoomSqlQuery rs = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT COUNT(form_page_report.id)\n        FROM form_page_report \n        WHERE eventUuid = ?\n        AND clientDate IS NOT NULL\n        AND clientDate != ''\n        AND creationType IS 'CLIENT'\n    ");
        // A separate helper is used here because the bound value is a String uuid rather than a
        // long.
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(rs, 1, uuid);
        MonitorQuery callable = new MonitorQuery(3, this, rs);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public Object getSensorsForMonitorPage(long monitorId, long pageId, Continuation continuation) {
        TreeMap queryHashBuckets = RoomSqlQuery.queryPool;
        // The join's ON clause filters only by monitor and page, and the sensor link is made in
        // WHERE through serverId; DISTINCT drops repeated rows, only ACTIVE sensors are kept, the
        // highest serverId comes first, and location1 is returned under the name location.
        RoomSqlQuery rs = RoomSqlQuery.QueryFactory.acquire(2, "\n        SELECT DISTINCT \n\n        sensor.id,\n        sensor.serverId,\n        sensor.name,\n        sensor.description,\n        sensor.location1 AS location,\n        sensor.filePath,\n        sensor.uuid,\n        sensor.type,\n        sensor.latitude,\n        sensor.longitude,\n        sensor.mapFloorId,\n        sensor.serialNfc,\n        sensor.majorBeaconId,\n        sensor.minorBeaconId,\n        sensor.beaconUuid,\n        sensor.maximumScanDistance,\n        sensor.status,\n        sensor.onSiteAccessPoint\n\n        FROM sensor\n        INNER JOIN monitor_sensor_to_page_assignment\n        ON monitor_sensor_to_page_assignment.monitorId = ?\n        AND monitor_sensor_to_page_assignment.pageId = ?\n        WHERE sensor.status IS 'ACTIVE'\n        AND sensor.serverId = monitor_sensor_to_page_assignment.sensorId\n        ORDER BY sensor.serverId DESC\n    ");
        // monitorId fills the first ? in the ON clause and pageId the second, so swapping the
        // arguments would select another monitor's or page's sensors.
        rs.bindLong(1, monitorId);
        CancellationSignal signal = LongQueryBinder.bindAndCreateSignal(rs, 2, pageId);
        RemoteOperationQuery callable = new RemoteOperationQuery(4, this, rs);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    @Override
    public Object getFormPageByFormId(long formId, Continuation continuation) {
        TreeMap queryHashBuckets = RoomSqlQuery.queryPool;
        // Same shape as the lookup by id but keyed on formId; if several pages share one form,
        // LIMIT 1 with no ORDER BY leaves open which of them is returned.
        RoomSqlQuery rs = RoomSqlQuery.QueryFactory.acquire(1, "SELECT id, uuid, title FROM form_page WHERE formId = ? LIMIT 1");
        CancellationSignal signal = LongQueryBinder.bindAndCreateSignal(rs, 1, formId);
        TenantConfigCallable callable = new TenantConfigCallable(3, this, rs);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
