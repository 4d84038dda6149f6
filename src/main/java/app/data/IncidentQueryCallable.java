/*
 * Runs the incident lookup built in IncidentDaoImpl and maps its first row, if any, to an
 * IncidentSelectionQueryModel, returning null when the cursor is empty. The cursor and the pooled
 * query are both freed in a finally block, so they are released whether mapping succeeds or
 * throws.
 */
package app.data;

import android.database.Cursor;

import converters.Converters;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import v4.RoomSqlQuery;

public final class IncidentQueryCallable implements Callable {
    public final RoomSqlQuery $query;
    public final IncidentDaoImpl this$0;

    public IncidentQueryCallable(IncidentDaoImpl incidentDaoImpl, RoomSqlQuery roomSqlQuery) {
        this.$query = roomSqlQuery;
        this.this$0 = incidentDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IncidentSelectionQueryModel incidentSelectionQueryModel;
        AppDatabase_Impl appDatabase = this.this$0.database;
        RoomSqlQuery roomSqlQuery = this.$query;
        Cursor cursorQuery = DBUtil.query(appDatabase, roomSqlQuery, false);
        try {
            // Column indexes are found by the aliases in the SELECT; getColumnIndexOrThrow throws
            // if an alias is renamed there without changing it here.
            int incidentIdIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "incidentId");
            int incidentUuidIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "incidentUuid");
            int incidentNameIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "incidentName");
            int incidentPriorityIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "incidentPriority");
            int incidentLocationIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "incidentLocation");
            if (cursorQuery.moveToFirst()) {
                // Only name and location are null-checked; the priority string goes through
                // Converters.toIncidentPriority and the id is read as a long.
                incidentSelectionQueryModel = new IncidentSelectionQueryModel(cursorQuery.getLong(incidentIdIndex), cursorQuery.getString(incidentUuidIndex), cursorQuery.isNull(incidentNameIndex) ? null : cursorQuery.getString(incidentNameIndex), Converters.toIncidentPriority(cursorQuery.getString(incidentPriorityIndex)), cursorQuery.isNull(incidentLocationIndex) ? null : cursorQuery.getString(incidentLocationIndex));
            } else {
                incidentSelectionQueryModel = null;
            }
            return incidentSelectionQueryModel;
        } finally {
            cursorQuery.close();
            // Releasing after close pairs with the acquire in findIncident; the query object must
            // not be touched after this.
            roomSqlQuery.release();
        }
    }
}
