package app.database.adapter;

import androidx.room.SharedSQLiteStatement;

/**
 * A statement pool shared by SyncOperationDao_Impl (kind 1, run by insertPeriodSearch through
 * RemoteOperationQuery kind 3, one text argument: the search type, e.g. "activity_sensor", whose
 * queued batches a new period search replaces) and ActivityMonitorDaoImpl (kind 2, run by
 * countByStatus through StatusCountQuery: an ActivityStatus, then an identifier, the changed rows
 * counted; the sensor table is the one whose rows carry an identifier and an ActivityStatus).
 */
public final class SyncOperationUpdateAdapter extends SharedSQLiteStatement {
    public final int kind;

    public SyncOperationUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 2) {
            return "UPDATE sensor SET status = ? WHERE identifier = ?";
        }
        return "DELETE FROM sync_operation WHERE identifier LIKE '%' || ? || '%'";
    }
}
