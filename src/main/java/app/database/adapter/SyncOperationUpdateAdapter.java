package app.database.adapter;

import persistence.RoomStatementPool;

/**
 * A statement pool shared by SyncOperationDao_Impl (kind 1, run by insertPeriodSearch through
 * RemoteOperationQuery kind 3, one text argument) and ActivityMonitorDaoImpl (kind 2). The first
 * commit holds neither statement's SQL, so asking for it fails (issue 5 note).
 */
public final class SyncOperationUpdateAdapter extends RoomStatementPool {
    public final int kind;

    public SyncOperationUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        throw new IllegalStateException("SQL of statement kind " + kind + " is not in the first commit");
    }
}
