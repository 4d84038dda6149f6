/*
 * Builds a paging source over one SQL query that lists incidents together with their latest added
 * location, feed weight and weather. createPagingSource binds the since date and user id into a
 * query and wraps it in a CursorPagingSource along with the tables it reads. convertRows then
 * turns each page's cursor into IncidentFeedQueryModel objects, using converters for the enum and
 * date columns. The database and one Converters instance are shared by every source this factory
 * creates.
 */
package app.incidents.paging;

import android.database.Cursor;

import androidx.paging.PagingSource;

import converters.Converters;
import app.incident.dao2.IncidentFeedQueryModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

import net.cylerel.app.core.enums.WeatherStatus;
import net.cylerel.app.core.enums.incident.IncidentPriority;
import net.cylerel.app.core.enums.incident.IncidentSource;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

import x4.CursorPagingSource;

import androidx.room.util.CursorUtil;

public final class RoomIncidentPagingFactory implements IncidentPagingFactory {

    public final AppDatabase_Impl database;
    /**
     * One instance is reused across all pages and sources; the toIncidentPriority, toWeatherStatus
     * and toIncidentSource calls go through it, while fromTimestamp is called statically.
     */
    public final Converters converters = new Converters();

    public RoomIncidentPagingFactory(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public PagingSource<Integer, IncidentFeedQueryModel> createPagingSource(long userId, long sinceDate) {
        TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;
        // The inner query joins each incident to its history rows, so an incident with several
        // matching history entries comes out once per entry; the outer SELECT DISTINCT incidents.*
        // collapses rows that are fully identical. The loc subquery keeps, per incident, the 'ADD'
        // location whose history clientDate is highest, which relies on SQLite's bare-column rule
        // for MAX. Through the LEFT JOINs, an incident with no such location, feed or weather row
        // keeps nulls in those columns. Incidents with serverId 0 are left out.
        String sql = "\n        SELECT DISTINCT incidents.*\n        FROM (\n            SELECT DISTINCT\n            \n            incident.serverId AS id,\n            incident.name AS name,\n            incident.priority AS incidentPriority,\n            incident.uuid AS incidentUuid,\n            incident_weather.icon AS weatherIcon,\n            incident_weather.temperature AS temperature,\n            loc.latitude AS latitude,\n            loc.longitude AS longitude,\n            loc.location AS location,\n            loc.uuid AS locationHistoryUuid,\n            incident.modifiedDate AS modifiedDate,\n            incident.createdDate AS createdDate,\n            incident_feed.weight AS weight,\n            incident.source AS source\n\n            FROM incident\n            INNER JOIN incident_history \n            ON incident.uuid = incident_history.incidentUuid\n            LEFT JOIN (\n                SELECT MAX (incident_history.clientDate) as locDate, \n                incident.uuid as incUuid, \n                location.* \n                FROM incident_history_location as location \n                INNER JOIN incident_history ON location.localIncidentHistoryId = incident_history.id \n                INNER JOIN incident ON incident_history.incidentUuid = incident.uuid \n                WHERE location.`action` IS 'ADD'\n                GROUP BY incUuid\n            ) AS loc \n            ON loc.incUuid = incident.uuid\n            LEFT JOIN incident_feed \n            ON incident_feed.incidentUuid = incident.uuid\n            LEFT JOIN incident_weather\n            ON incident_weather.incidentUuid = incident.uuid\n            WHERE incident.serverId != 0\n            AND incident_history.clientDate >= ?\n            AND incident_history.userId IS NOT ?\n            ORDER BY incident_history.clientDate DESC, incident_feed.weight DESC\n        ) AS incidents\n    ";
        // The count 2 must equal the number of ? placeholders in the SQL.
        RoomSqlQuery query = RoomSqlQuery.Companion.acquire(2, sql);
        // Index 1 is the clientDate lower bound, so sinceDate must use the same units as
        // clientDate; because the test is >=, a history row stamped exactly at sinceDate is kept.
        query.bindLong(1, sinceDate);
        // Index 2 feeds userId IS NOT ?, which drops this user's own history entries; with userId
        // 5, rows whose userId is 7 or null are kept and rows with 5 are dropped.
        query.bindLong(2, userId);

        // Lists every table the SQL reads, including incident_history_location, which appears only
        // inside the subquery.
        String[] tables = new String[]{
                "incident",
                "incident_history",
                "incident_history_location",
                "incident_feed",
                "incident_weather"
        };

        return new CursorPagingSource<IncidentFeedQueryModel>(query, database, tables) {
            @Override
            public ArrayList<IncidentFeedQueryModel> convertRows(Cursor cursor) {
                int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndexIncidentPriority = CursorUtil.getColumnIndexOrThrow(cursor, "incidentPriority");
                int columnIndexIncidentUuid = CursorUtil.getColumnIndexOrThrow(cursor, "incidentUuid");
                int columnIndexWeatherIcon = CursorUtil.getColumnIndexOrThrow(cursor, "weatherIcon");
                int columnIndexTemperature = CursorUtil.getColumnIndexOrThrow(cursor, "temperature");
                int columnIndexLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int columnIndexLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int columnIndexLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                int columnIndexHistoryLocationUuid = CursorUtil.getColumnIndexOrThrow(cursor, "locationHistoryUuid");
                int columnIndexModifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
                int columnIndexCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                int columnIndexWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                int columnIndexSource = CursorUtil.getColumnIndexOrThrow(cursor, "source");
                // The list is sized to the cursor's row count, so it does not grow while it is
                // being filled.
                ArrayList<IncidentFeedQueryModel> list = new ArrayList(cursor.getCount());

                // The cursor starts before the first row and moveToNext returns false at the end,
                // so an empty page yields an empty list.
                while (cursor.moveToNext()) {

                    long _tmpId;
                    // Unlike most columns, id is read without a null check; the WHERE clause
                    // already keeps serverId 0 out.
                    _tmpId = cursor.getLong(columnIndexId);

                    String _tmpName;
                    if (cursor.isNull(columnIndexName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(columnIndexName);
                    }

                    IncidentPriority _tmpIncidentPriority;
                    // Priority here, like source below, is read without an isNull check, so the
                    // converter receives the raw getString result.
                    final String _tmp = cursor.getString(columnIndexIncidentPriority);

                    _tmpIncidentPriority = converters.toIncidentPriority(_tmp);

                    String _tmpIncidentUuid;
                    if (cursor.isNull(columnIndexIncidentUuid)) {
                        _tmpIncidentUuid = null;
                    } else {
                        _tmpIncidentUuid = cursor.getString(columnIndexIncidentUuid);
                    }

                    WeatherStatus _tmpWeatherIcon;
                    final String _tmp_1;
                    // Weather comes from a LEFT JOIN, so an incident with no incident_weather row
                    // reaches toWeatherStatus with null.
                    if (cursor.isNull(columnIndexWeatherIcon)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(columnIndexWeatherIcon);
                    }
                    _tmpWeatherIcon = converters.toWeatherStatus(_tmp_1);

                    Double _tmpTemperature;
                    if (cursor.isNull(columnIndexTemperature)) {
                        _tmpTemperature = null;
                    } else {
                        _tmpTemperature = cursor.getDouble(columnIndexTemperature);
                    }

                    Double _tmpLatitude;
                    // Latitude, longitude, location and the location uuid are all null when the
                    // loc subquery found no 'ADD' location for the incident.
                    if (cursor.isNull(columnIndexLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = cursor.getDouble(columnIndexLatitude);
                    }

                    Double _tmpLongitude;
                    if (cursor.isNull(columnIndexLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = cursor.getDouble(columnIndexLongitude);
                    }

                    String _tmpLocation;
                    if (cursor.isNull(columnIndexLocation)) {
                        _tmpLocation = null;
                    } else {
                        _tmpLocation = cursor.getString(columnIndexLocation);
                    }

                    String _tmpLocationHistoryUuid;
                    if (cursor.isNull(columnIndexHistoryLocationUuid)) {
                        _tmpLocationHistoryUuid = null;
                    } else {
                        _tmpLocationHistoryUuid = cursor.getString(columnIndexHistoryLocationUuid);
                    }


                    Date _tmpModifiedDate;
                    final Long _tmp_2;
                    // Dates are stored as long values, and the boxed Long, possibly null, is
                    // handed to fromTimestamp to become a Date.
                    if (cursor.isNull(columnIndexModifiedDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getLong(columnIndexModifiedDate);
                    }

                    _tmpModifiedDate = Converters.fromTimestamp(_tmp_2);

                    Date _tmpCreatedDate;
                    final Long _tmp_3;
                    if (cursor.isNull(columnIndexCreatedDate)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = cursor.getLong(columnIndexCreatedDate);
                    }

                    _tmpCreatedDate = Converters.fromTimestamp(_tmp_3);

                    Double _tmpWeight;
                    // weight is null for an incident with no incident_feed row, because that table
                    // comes in through a LEFT JOIN.
                    if (cursor.isNull(columnIndexWeight)) {
                        _tmpWeight = null;
                    } else {
                        _tmpWeight = cursor.getDouble(columnIndexWeight);
                    }

                    IncidentSource _tmpSource;
                    final String _tmp_4;
                    _tmp_4 = cursor.getString(columnIndexSource);
                    _tmpSource = converters.toIncidentSource(_tmp_4);
                    // The arguments follow the model constructor's order, not the SELECT order:
                    // uuid and the dates come before weight, weather and priority, so this order
                    // must be kept exactly.
                    IncidentFeedQueryModel _item = new IncidentFeedQueryModel(_tmpId, _tmpName, _tmpIncidentUuid, _tmpModifiedDate, _tmpCreatedDate, _tmpWeight, _tmpWeatherIcon, _tmpTemperature, _tmpIncidentPriority, _tmpLocationHistoryUuid, _tmpLatitude, _tmpLongitude, _tmpLocation, _tmpSource);
                    list.add(_item);
                }
                return list;
            }
        };
    }
}
