/*
 * Builds a sensor-scan query whose IN list grows with the number of sensor ids, then binds the
 * user, the tenant, each id and the since date in placeholder order. It returns a Flow built from
 * that query, with sensor_scan given as the table it depends on. The only state held is the
 * database given at construction.
 */
package app.dao;

import androidx.sqlite.db.framework.d_2;

import db.QueryRunner;
import roomsql.SensorUiMapper;
import kotlinx.coroutines.flow.Flow;
import app.monitor.data.SyncQueryCallable;
import sql.SqlBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

public final class ZenreVoDaoImpl implements ZenreVoDao {
    public final AppDatabase_Impl database;

    public ZenreVoDaoImpl(AppDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public Flow getSensorScans(String tenantId, ArrayList sensorIds, long userId, Long since) {
        StringBuilder sb = SqlBuilder.start("\n        SELECT lastEventUuid as uuid, date as clientDate, sensorId\n        FROM sensor_scan\n        WHERE userId = ?\n        AND tenantId = ?\n        AND sensorId IN (");
        int size = sensorIds.size();
        SensorUiMapper.appendPlaceholders(size, sb);
        sb.append(")");
        sb.append("\n");
        sb.append("        AND date > ");
        d_2.e(sb, "?", "\n", "        ORDER BY date DESC", "\n");
        String sql = sb.append("    ").toString();
        // Two fixed arguments, then one slot per id, then since: with 4 ids the slots are 1 user,
        // 2 tenant, 3 to 6 ids and 7 since, so lastIndex is 7; with no ids the loop binds nothing
        // and since takes slot 3.
        int lastIndex = size + 3;
        TreeMap queryHashBuckets = RoomSqlQuery.queryPool;
        RoomSqlQuery rs = RoomSqlQuery.QueryFactory.acquire(lastIndex, sql);
        rs.bindLong(1, userId);
        rs.bindString(2, tenantId);
        // Sensor ids are bound after the user and tenant arguments
        int index = 3;
        Iterator iterator = sensorIds.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // Each id is bound at the current position, and the returned sum becomes the next
            // position.
            index = MultiCallback.bindAndSum((Long) obj, rs, index, index, 1);
        }
        rs.bindLong(lastIndex, since);
        // sensor_scan is the only table handed to the Flow builder.
        String[] tables = new String[]{"sensor_scan"};
        SyncQueryCallable callable = new SyncQueryCallable(3, this, rs);
        return QueryRunner.createFlow(this.database, tables, callable);
    }
}
