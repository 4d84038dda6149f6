package reports.store;

import C4.f_2;
import app.sync.dao.SyncOperationDao_Impl;
import app.sync.dao.SyncOperationEntity;
import converters.Converters;
import v4.h_2;

/**
 * The insert adapter of SyncOperationDao_Impl (kind 1: sync_operation rows, replacing a row of the
 * same identifier and page), as the generated code lays it out; DaoTask kind 0 runs it by f.
 */
public final class SyncOperationInsertAdapter extends h_2<Object> {
    public final Object owner;
    public final int kind;

    public SyncOperationInsertAdapter(Object owner, androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `sync_operation` (`identifier`,`page`,`params`,`pageSize`,`totalSize`,`status`,`priority`,`active`,`createdDate`,`syncAllPages`,`lastSyncDate`,`enableAutoRetry`,`autoRetryCount`,`maxAutoRetryCount`,`deleteOnSuccess`,`deleteOnFailure`,`canBatch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(f_2 statement, Object value) {
        SyncOperationEntity entity = (SyncOperationEntity) value;
        statement.P0(1, entity.getIdentifier());
        statement.j1(2, entity.getPage());
        if (entity.getParams() == null) {
            statement.E1(3);
        } else {
            statement.P0(3, entity.getParams());
        }
        statement.j1(4, entity.getPageSize());
        statement.j1(5, entity.getTotalSize());
        statement.P0(6, SyncOperationDao_Impl.statusToString((SyncOperationDao_Impl) owner, entity.getStatus()));
        statement.j1(7, entity.getPriority());
        statement.j1(8, entity.getActive() ? 1L : 0L);
        statement.j1(9, Converters.dateToTimestamp(entity.getCreatedDate()));
        statement.j1(10, entity.getSyncAllPages() ? 1L : 0L);
        Long lastSyncDate = Converters.dateToTimestamp(entity.getLastSyncDate());
        if (lastSyncDate == null) {
            statement.E1(11);
        } else {
            statement.j1(11, lastSyncDate);
        }
        statement.j1(12, entity.getEnableAutoRetry() ? 1L : 0L);
        statement.j1(13, entity.getAutoRetryCount());
        statement.j1(14, entity.getMaxAutoRetryCount());
        statement.j1(15, entity.getDeleteOnSuccess() ? 1L : 0L);
        statement.j1(16, entity.getDeleteOnFailure() ? 1L : 0L);
        statement.j1(17, entity.getCanBatch() ? 1L : 0L);
    }
}
