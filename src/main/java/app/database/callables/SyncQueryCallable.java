/*
 * Runs one of two read queries, selected by kind, against the app database. Kind 1 reads sync
 * operation rows and maps each into a SyncOperationEntity, converting 0/1 integers to booleans and
 * millisecond columns to Dates. Any other kind reads column 0 of each row as a list of Longs
 * through FormPageReportDaoImpl. Both branches close the cursor and release the query when they
 * finish. Owner and argument are cast according to kind, so the creator must pass a matching pair.
 */
package app.database.callables;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.Callable;

import converters.Converters;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import net.cylerel.app.core.enums.SyncOperationStatus;
import net.cylerel.app.database.AppDatabase_Impl;
import app.database.formreport.FormPageReportDaoImpl;
import app.sync.dao.SyncOperationDao_Impl;
import app.sync.dao.SyncOperationEntity;
import androidx.room.RoomDatabase;
import persistence.RoomSqlQuery;
/* held until the DAO that builds this is in the build
import results.InsertedIdList;
*/

public final class SyncQueryCallable implements Callable {
    /**
     * 1 selects the sync operation read; every other value takes the default branch.
     */
    public final int kind;
    /**
     * A SyncOperationDao_Impl for kind 1 and a FormPageReportDaoImpl otherwise. A mismatch fails
     * with ClassCastException inside call.
     */
    public final Object owner;
    /**
     * A RoomSqlQuery in both branches.
     */
    public final Object argument;

    /**
     * Stores the values without validation, so a wrong owner or argument type is caught only when
     * call runs.
     */
    public SyncQueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        // Both branches only read, so neither opens a transaction.
        switch (this.kind) {
            /* held until the DAO that builds this is in the build
            case 0: {
                final DatabaseDaoHolder dao = (DatabaseDaoHolder) this.owner;
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    // The whole collection goes in under one transaction. If any element fails,
                    // none of them is committed.
                    final InsertedIdList value = dao.listInsertAdapter.insertAndReturnIdsList((Collection)this.argument);
                    database.setTransactionSuccessful();
                    return value;
                }
                finally {
                    database.endTransaction();
                }
            }
            */
            case 1: {
                final SyncOperationDao_Impl syncOperationDao_Impl = (SyncOperationDao_Impl) this.owner;
                final AppDatabase_Impl database2 = syncOperationDao_Impl.database;
                final RoomSqlQuery query = (RoomSqlQuery)this.argument;
                // The database comes from the DAO that owns this read. The cursor and query are
                // cleaned up in the finally block.
                final Cursor cursor = DBUtil.query(database2, query, false);
                try {
                    // Columns are found by name, so the query may select them in any order. A
                    // missing column makes getColumnIndexOrThrow throw before any row is read.
                    final int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    final int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    final int paramsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "params");
                    final int pageSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageSize");
                    final int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    final int activeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    final int syncAllPagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncAllPages");
                    final int lastSyncDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncDate");
                    final int enableAutoRetryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableAutoRetry");
                    final int autoRetryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoRetryCount");
                    final int maxAutoRetryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxAutoRetryCount");
                    final int deleteOnSuccessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnSuccess");
                    final int deleteOnFailureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnFailure");
                    final int canBatchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canBatch");
                    // The list is pre-sized to the row count. An empty result returns an empty
                    // list.
                    final ArrayList<SyncOperationEntity> list = new ArrayList<SyncOperationEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String identifier = cursor.getString(identifierIndex);
                        // page, pageSize and totalSize are read as plain ints with no range
                        // checks.
                        final int page = cursor.getInt(pageIndex);
                        String params;
                        // params is the only optional text column here. A NULL stays null instead
                        // of becoming a string.
                        if (cursor.isNull(paramsIndex)) {
                            params = null;
                        }
                        else {
                            params = cursor.getString(paramsIndex);
                        }
                        final int pageSize = cursor.getInt(pageSizeIndex);
                        final int totalSize = cursor.getInt(totalSizeIndex);
                        // The status text is turned into a SyncOperationStatus by the DAO's own
                        // static helper, not by Converters.
                        final SyncOperationStatus status = SyncOperationDao_Impl.stringToStatus(syncOperationDao_Impl, cursor.getString(statusIndex));
                        final int priority = cursor.getInt(priorityIndex);
                        final int activeValue = cursor.getInt(activeIndex);
                        // This false value only seeds deleteOnFailure further down. That flag
                        // turns true only when its column is nonzero.
                        final boolean notSet = false;
                        boolean active;
                        // Any nonzero integer counts as true: 1 or 2 give true, and 0 gives false.
                        // The same rule is used for each boolean column read below.
                        if (activeValue != 0) {
                            active = true;
                        }
                        else {
                            active = false;
                        }
                        // A NULL column becomes a null Long, so fromTimestamp receives null rather
                        // than 0.
                        Long createdMillis;
                        if (cursor.isNull(createdDateIndex)) {
                            createdMillis = null;
                        }
                        else {
                            createdMillis = cursor.getLong(createdDateIndex);
                        }
                        final Date createdDate = Converters.fromTimestamp(createdMillis);
                        // createdDate is required. One row without it aborts the whole read with
                        // IllegalStateException, and no partial list is returned.
                        if (createdDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        boolean syncAllPages;
                        if (cursor.getInt(syncAllPagesIndex) != 0) {
                            syncAllPages = true;
                        }
                        else {
                            syncAllPages = false;
                        }
                        // lastSyncDate is read like createdDate but has no null check, so a
                        // missing value is passed on to the entity.
                        Long lastSyncMillis;
                        if (cursor.isNull(lastSyncDateIndex)) {
                            lastSyncMillis = null;
                        }
                        else {
                            lastSyncMillis = cursor.getLong(lastSyncDateIndex);
                        }
                        final Date lastSyncDate = Converters.fromTimestamp(lastSyncMillis);
                        boolean enableAutoRetry;
                        if (cursor.getInt(enableAutoRetryIndex) != 0) {
                            enableAutoRetry = true;
                        }
                        else {
                            enableAutoRetry = false;
                        }
                        // Both retry counts are read as given, with no check that autoRetryCount
                        // stays at or below maxAutoRetryCount.
                        final int autoRetryCount = cursor.getInt(autoRetryCountIndex);
                        final int maxAutoRetryCount = cursor.getInt(maxAutoRetryCountIndex);
                        boolean deleteOnSuccess;
                        if (cursor.getInt(deleteOnSuccessIndex) != 0) {
                            deleteOnSuccess = true;
                        }
                        else {
                            deleteOnSuccess = false;
                        }
                        // The flag starts from notSet (false) and is raised only by a nonzero
                        // column value, matching the rule used for the other flags.
                        boolean deleteOnFailure = notSet;
                        if (cursor.getInt(deleteOnFailureIndex) != 0) {
                            deleteOnFailure = true;
                        }
                        // Arguments must follow SyncOperationEntity's constructor order. canBatch
                        // is converted inline with the same nonzero rule.
                        list.add(new SyncOperationEntity(identifier, page, params, pageSize, totalSize, status, priority, active, createdDate, syncAllPages, lastSyncDate, enableAutoRetry, autoRetryCount, maxAutoRetryCount, deleteOnSuccess, deleteOnFailure, cursor.getInt(canBatchIndex) != 0));
                    }
                    // Rows appear in the order the query returns them.
                    return list;
                }
                finally {
                    // Both run on success and on exception: the cursor is closed first, then the
                    // query is released.
                    cursor.close();
                    query.release();
                }
            }
            default: {
                // Every kind except 1 reaches this branch.
                final FormPageReportDaoImpl formPageReportDaoImpl = (FormPageReportDaoImpl) this.owner;
                final AppDatabase_Impl database3 = formPageReportDaoImpl.database;
                final RoomSqlQuery query2 = (RoomSqlQuery)this.argument;
                final Cursor cursor2 = DBUtil.query(database3, query2, false);
                try {
                    // The list is pre-sized to the row count; an empty result gives an empty list.
                    final ArrayList<Long> list2 = new ArrayList<Long>(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // Only column 0 is read, so the query must select the id first.
                        list2.add(cursor2.getLong(0));
                    }
                    return list2;
                }
                finally {
                    // The cursor is closed and the query released on every path, as in the branch
                    // above.
                    cursor2.close();
                    query2.release();
                }
            }
        }
    }
}
