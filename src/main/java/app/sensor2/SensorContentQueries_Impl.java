/*
 * Runs read-only lookups against the sensor_content table, keyed by uuid. Each method acquires a
 * pooled RoomSqlQuery with one argument slot. It passes the query, slot 1 and the uuid to
 * ActionFailureHandler.bindAndCreateSignal, which returns a CancellationSignal. It then gives a
 * callable to CoroutinesRoom.execute with the transaction flag false, so these reads open no
 * transaction.
 */
package app.sensor2;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.os.CancellationSignal;

import app.database.dao4.ActionFailureHandler;

import app.monitor.dao.QueryCallable;

import app.reports.db.ReportQueryCallable;


import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

public final class SensorContentQueries_Impl implements SensorContentQueries {
    public final AppDatabase_Impl database;

    public SensorContentQueries_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object findContentDetails(String uuid, Continuation uploadContinuation) {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // The selected columns are aliased url, contentItemType, contentStatus and mimeType. There
        // is no LIMIT, so every row with this uuid is returned.
        RoomSqlQuery query = RoomSqlQuery.Companion.acquire(1, "\n        SELECT \n        \n        sensor_content.fullUrl AS url,\n        sensor_content.contentItemType AS contentItemType,\n        sensor_content.contentStatus AS contentStatus,\n        sensor_content.mimeType AS mimeType\n        \n        FROM sensor_content \n        WHERE sensor_content.uuid = ?\n    ");
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, uuid);
        // The query is cast to the app.database.room.RoomSqlQuery type that ReportQueryCallable
        // accepts.
        return CoroutinesRoom.execute(this.database, false, signal, new ReportQueryCallable(this, (app.database.room.RoomSqlQuery) query, 3), uploadContinuation);
    }

    @Override
    public final Object findOriginalContentUrl(String uuid, Continuation getSensorContinuation) {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // Only rows whose contentItemType is the text ORIGINAL qualify, and LIMIT 1 keeps at most
        // one url even when several match. For non-null values, IS compares the same way as =.
        RoomSqlQuery query = RoomSqlQuery.Companion.acquire(1, "\n        SELECT \n        \n        sensor_content.fullUrl AS url\n        \n        FROM sensor_content \n        WHERE sensor_content.uuid = ?\n        AND contentItemType IS 'ORIGINAL'\n        LIMIT 1\n    ");
        CancellationSignal signal = ActionFailureHandler.bindAndCreateSignal(query, 1, uuid);
        return CoroutinesRoom.execute(this.database, false, signal, new QueryCallable(4, this, query), getSensorContinuation);
    }
}
