package app.database.adapter;

import androidx.room.SharedSQLiteStatement;

/**
 * The statement SyncOperationDao_Impl.deleteActivities runs (QueryResultCallable kind 2): removes the
 * operation with the given identifier, all its pages.
 */
public final class SyncOperationDeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public SyncOperationDeleteAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sync_operation WHERE identifier = ?";
    }
}
