/*
 * Runs the DAO's shared update-activity-status statement once and returns how many rows it
 * changed. call() borrows the prepared statement, binds four values, runs the update inside its
 * own transaction and then gives the statement back, so each instance serves a single call.
 */
package app.sync.dao;

import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.SyncOperationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertSyncOperationCallable implements Callable<Integer> {
    public final SyncOperationDao_Impl this$0;
    public final int val$pageIndex;
    public final SyncOperationStatus val$status;
    public final String val$identifier;
    public final int val$pageSize;

    public InsertSyncOperationCallable(SyncOperationDao_Impl syncOperationDao_Impl, int i, SyncOperationStatus syncOperationStatus, String str, int i2) {
		this.this$0 = syncOperationDao_Impl;
		this.val$pageIndex = i;
		this.val$status = syncOperationStatus;
		this.val$identifier = str;
		this.val$pageSize = i2;
    }

	@Override
    public final Integer call() {
        // Binding positions 1 to 4 must follow the order of the placeholders in that statement's
        // SQL. Swapping pageIndex and pageSize would still run, since both are ints, but would
        // compare the wrong columns.
        SupportSQLiteStatement acquire = this.this$0.__preparedStmtOfUpdateActivityStatus.acquire();
        acquire.bindLong(1, this.val$pageIndex);
        acquire.bindString(2, SyncOperationDao_Impl.statusToString(this.this$0, this.val$status));
        acquire.bindString(3, this.val$identifier);
        acquire.bindLong(4, this.val$pageSize);
        try {
            this.this$0.__db.beginTransaction();
            try {
                Integer num = acquire.executeUpdateDelete();
                this.this$0.__db.setTransactionSuccessful();
                return num;
            } finally {
                this.this$0.__db.endTransaction();
            }
        } finally {
            this.this$0.__preparedStmtOfUpdateActivityStatus.release(acquire);
        }
    }
}
