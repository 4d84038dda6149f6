/*
 * Gives the statement and the column binding for writing one SyncOperationEntity into
 * sync_operation. createQuery returns an INSERT OR REPLACE over seventeen columns, and bind fills
 * the placeholders in that column order from the entity. The status is written as text through
 * owner, and dates go through Converters as timestamps.
 */
package reports.store;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.sync.dao.SyncOperationDao_Impl;
import app.sync.dao.SyncOperationEntity;
import converters.Converters;
import v4.h_2;

/**
 * The insert adapter of SyncOperationDao_Impl (kind 1: sync_operation rows, replacing a row of the
 * same identifier and page), as the generated code lays it out; DaoTask kind 0 runs it by f.
 */
public final class SyncOperationInsertAdapter extends h_2<Object> {
    /**
     * owner is held as Object but cast to SyncOperationDao_Impl in bind, so any other owner throws
     * ClassCastException on the first write.
     */
    public final Object owner;
    public final int kind;

    public SyncOperationInsertAdapter(Object owner, androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes a row that clashes on a unique or primary key and inserts this one,
        // so writing an existing operation again overwrites it.
        return "INSERT OR REPLACE INTO `sync_operation` (`identifier`,`page`,`params`,`pageSize`,`totalSize`,`status`,`priority`,`active`,`createdDate`,`syncAllPages`,`lastSyncDate`,`enableAutoRetry`,`autoRetryCount`,`maxAutoRetryCount`,`deleteOnSuccess`,`deleteOnFailure`,`canBatch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        SyncOperationEntity entity = (SyncOperationEntity) value;
        statement.bindString(1, entity.getIdentifier());
        statement.bindLong(2, entity.getPage());
        // params may be null, and bindString does not accept null, so SQL NULL is bound instead.
        if (entity.getParams() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getParams());
        }
        statement.bindLong(4, entity.getPageSize());
        statement.bindLong(5, entity.getTotalSize());
        statement.bindString(6, SyncOperationDao_Impl.statusToString((SyncOperationDao_Impl) owner, entity.getStatus()));
        statement.bindLong(7, entity.getPriority());
        // SQLite has no boolean type, so each flag is stored as 1 or 0.
        statement.bindLong(8, entity.getActive() ? 1L : 0L);
        statement.bindLong(9, Converters.dateToTimestamp(entity.getCreatedDate()));
        statement.bindLong(10, entity.getSyncAllPages() ? 1L : 0L);
        // lastSyncDate may be unset; its timestamp then comes back null and the column is left
        // NULL.
        Long lastSyncDate = Converters.dateToTimestamp(entity.getLastSyncDate());
        if (lastSyncDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, lastSyncDate);
        }
        statement.bindLong(12, entity.getEnableAutoRetry() ? 1L : 0L);
        statement.bindLong(13, entity.getAutoRetryCount());
        statement.bindLong(14, entity.getMaxAutoRetryCount());
        statement.bindLong(15, entity.getDeleteOnSuccess() ? 1L : 0L);
        statement.bindLong(16, entity.getDeleteOnFailure() ? 1L : 0L);
        statement.bindLong(17, entity.getCanBatch() ? 1L : 0L);
    }
}
