/*
 * Backs two live name searches over ACTIVE monitors. Each method binds the search term and a fixed
 * row limit into its query, then returns a Room flow that re-runs the query whenever the monitor
 * table changes. The form search also requires type FORM_MONITOR, monitorStatus RUNNING and
 * strategy UNSCHEDULED, and maps rows with MonitorListQuery; the plain search maps rows with
 * MonitorActivityQueryCallable.
 */
package app.monitor.dao3;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

import net.cylerel.app.database.AppDatabase_Impl;

import app.monitor.data.MonitorActivityQueryCallable;
import app.monitor.data.MonitorListQuery;

import v4.RoomSqlQuery;

public final class MonitorSearchDao_Impl implements MonitorSearchDao {
    public final AppDatabase_Impl database;

    public MonitorSearchDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        super();
        database = appDatabase_Impl;
    }

    @Override
    public final Flow findActiveFormMonitors(String searchTerm) {
        String query = "\n        SELECT DISTINCT \n\n        monitor.name,\n        monitor.description,\n        monitor.location,\n        monitor.id AS monitorId,\n        monitor.type,\n        monitor.strategy,\n        monitor.formId,\n        monitor.repeat,\n        monitor.status,\n        monitor.monitorStatus,\n        monitor.sensorIds,\n        monitor.startDate,\n        monitor.endDate,\n        monitor.categoryIds\n\n        FROM monitor" +
                "\n        WHERE monitor.status = 'ACTIVE'" +
                "\n        AND monitor.type = 'FORM_MONITOR'" +
                "\n        AND monitor.monitorStatus IS 'RUNNING'" +
                "\n        AND monitor.strategy IS 'UNSCHEDULED'" +
                "\n        AND lower(monitor.name) LIKE '%' || ? || '%'" +
                "\n        ORDER BY lower(monitor.name) ASC" +
                "\n        LIMIT ?" +
                "\n    ";

        // The query has two placeholders: the term at position 1 and the LIMIT at position 2.
        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(2, query);

        acquire.bindString(1, searchTerm);
        // The limit is fixed at 3, so each emission holds at most three monitors, the first ones
        // by lower-cased name.
        acquire.bindLong(2, 3);

        return CoroutinesRoom.createFlow(
                this.database, false,
                new String[]{"monitor"},
                new MonitorListQuery(3, this, acquire)
        );
    }

    @Override
    public final Flow findActiveMonitors(String searchTerm) {
        // Only the name is matched against the term, and the form-specific filters are absent.
        String query = "\n        SELECT DISTINCT \n\n        monitor.name,\n        monitor.description,\n        monitor.location,\n        monitor.id AS monitorId,\n        monitor.type,\n        monitor.strategy,\n        monitor.formId,\n        monitor.repeat,\n        monitor.status,\n        monitor.monitorStatus,\n        monitor.sensorIds,\n        monitor.startDate,\n        monitor.endDate,\n        monitor.categoryIds\n\n        FROM monitor" +
                "\n        WHERE monitor.status = 'ACTIVE'" +
                "\n        AND lower(monitor.name) LIKE '%' || ? || '%'" +
                "\n        ORDER BY lower(monitor.name) ASC" +
                "\n        LIMIT ?" +
                "\n    ";

        RoomSqlQuery acquire = RoomSqlQuery.QueryFactory.acquire(2, query);

        acquire.bindString(1, searchTerm);
        // The same fixed limit of three rows applies here.
        acquire.bindLong(2, 3);

        return CoroutinesRoom.createFlow(
                this.database, false,
                new String[]{"monitor"},
                new MonitorActivityQueryCallable(2, this, acquire)
        );
    }
}
