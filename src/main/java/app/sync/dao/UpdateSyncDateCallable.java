/*
 * Runs the DAO's shared update-sync-date statement with a status, an int, an optional date, a name
 * and a limit, and returns the count of changed rows. The statement is always released. If the
 * update throws, the transaction is never marked successful, so endTransaction rolls it back.
 */
package app.sync.dao;

import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.SyncOperationStatus;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;

public final class UpdateSyncDateCallable implements Callable<Integer> {
    public final SyncOperationDao_Impl this$0;
    public final SyncOperationStatus val$status;
    public final int val$periodId;
    public final Date val$date;
    public final String val$name;
    public final int val$limit;

	public UpdateSyncDateCallable(SyncOperationDao_Impl syncOperationDao_Impl, SyncOperationStatus syncOperationStatus, int j, Date date, String str, int i) {
		this.this$0 = syncOperationDao_Impl;
		this.val$status = syncOperationStatus;
		this.val$periodId = j;
		this.val$date = date;
		this.val$name = str;
		this.val$limit = i;
    }

	@Override
    public final Integer call() {
        SupportSQLiteStatement acquire = this.this$0.__preparedStmtOfUpdateSyncDate.acquire();
        acquire.bindString(1, SyncOperationDao_Impl.statusToString(this.this$0, this.val$status));
        acquire.bindLong(2, this.val$periodId);
        // toTimestamp may return null, and bindLong cannot take null. A null is therefore bound as
        // SQL NULL at position 3.
        Long e = Converters.toTimestamp(this.val$date);
        if (e == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindLong(3, e);
        }
        acquire.bindString(4, this.val$name);
        acquire.bindLong(5, this.val$limit);
        try {
            this.this$0.__db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows changed, boxed to Integer, so 0
                // means no row matched.
                Integer num = acquire.executeUpdateDelete();
                this.this$0.__db.setTransactionSuccessful();
                return num;
            } finally {
                this.this$0.__db.endTransaction();
            }
        } finally {
            this.this$0.__preparedStmtOfUpdateSyncDate.release(acquire);
        }
    }
}
