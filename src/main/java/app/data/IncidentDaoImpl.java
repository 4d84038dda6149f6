/*
 * Looks up one incident by UUID through Room's coroutine executor. findIncident builds a
 * one-parameter SQL query, binds the UUID and hands the query to IncidentQueryCallable, which
 * reads the cursor and releases the query. The left join attaches, per incident, the location
 * columns of the 'ADD' history row with the latest clientDate (SQLite takes bare columns from the
 * MAX row), so an incident with no such row still comes back, with a null location.
 */
package app.data;

import app.database.dao4.ActionFailureHandler;
import kotlin.coroutines.Continuation;

import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.CoroutinesRoom;

import v4.RoomSqlQuery;

public final class IncidentDaoImpl implements IncidentDao {
    public final AppDatabase_Impl database;

    public IncidentDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
    }

    @Override
    public final Object findIncident(String incidentUuid, Continuation continuation) {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        RoomSqlQuery query = RoomSqlQuery.QueryFactory.acquire(1, "\n        SELECT DISTINCT \n\n        incident.serverId AS incidentId,\n        incident.uuid AS incidentUuid,\n        incident.name AS incidentName,\n        incident.priority AS incidentPriority,\n        loc.location AS incidentLocation\n        \n        FROM incident\n        LEFT JOIN (\n            SELECT \n\n            MAX (incident_history.clientDate) as locDate, \n            incident.uuid as incUuid, \n            location.* \n\n            FROM incident_history_location as location \n            INNER JOIN incident_history ON location.localIncidentHistoryId = incident_history.id \n            INNER JOIN incident ON incident_history.incidentUuid = incident.uuid \n            WHERE location.`action` IS 'ADD'\n            GROUP BY incUuid\n        ) AS loc ON loc.incUuid = incident.uuid\n\n        WHERE incident.uuid = ?\n        LIMIT 1\n    ");
        // The false argument runs the read outside a transaction; index 1 pairs the UUID with the
        // sole ? placeholder, since SQLite parameter positions count from 1.
        return CoroutinesRoom.execute(this.database, false, ActionFailureHandler.bindAndCreateSignal(query, 1, incidentUuid), new IncidentQueryCallable(this, query), continuation);
    }
}
