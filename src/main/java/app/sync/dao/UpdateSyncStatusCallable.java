/*
 * Binds a status string, an identifier and a page index into the DAO's shared update-sync-status
 * statement, runs it in a transaction and returns the count of changed rows.
 */
package app.sync.dao;

import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.SyncOperationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateSyncStatusCallable implements Callable<Integer> {
    public final SyncOperationDao_Impl this$0;
    public final SyncOperationStatus val$status;
    public final String val$identifier;
    public final int val$pageIndex;

    public UpdateSyncStatusCallable(SyncOperationDao_Impl syncOperationDao_Impl, SyncOperationStatus syncOperationStatus, String str, int i) {
		this.this$0 = syncOperationDao_Impl;
		this.val$status = syncOperationStatus;
		this.val$identifier = str;
		this.val$pageIndex = i;
    }

	@Override
    public final Integer call() {
        // The release sits in the outer finally, so it runs whether beginTransaction or the update
        // throws.
        SupportSQLiteStatement acquire = this.this$0.__preparedStmtOfUpdateSyncStatus.acquire();
        acquire.bindString(1, SyncOperationDao_Impl.statusToString(this.this$0, this.val$status));
        acquire.bindString(2, this.val$identifier);
        acquire.bindLong(3, this.val$pageIndex);
        try {
            this.this$0.__db.beginTransaction();
            try {
                Integer num = acquire.executeUpdateDelete();
                // Success is marked only after the update returns. If the update throws, this step
                // is skipped and endTransaction rolls the change back.
                this.this$0.__db.setTransactionSuccessful();
                return num;
            } finally {
                this.this$0.__db.endTransaction();
            }
        } finally {
            this.this$0.__preparedStmtOfUpdateSyncStatus.release(acquire);
        }
    }
}
