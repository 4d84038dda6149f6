/*
 * Runs one of several Room database operations, chosen by an int kind, so a single Callable class
 * can be handed to code that executes it later. The constructor only stores kind, owner and
 * argument. call() switches on kind and casts owner to the DAO or database that branch expects. It
 * casts argument to either a prepared query or an entity to insert. Query branches read a cursor
 * into a count, a string list, an entity list or a single model, then close the cursor and release
 * the query; any other kind inserts a form entity inside a transaction and returns the new id.
 */
package app.monitor.data;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
/* held until the DAO that builds this is in the build
import app.database.callables.LocationContent;
*/
import converters.Converters;
/* held until the DAO that builds this is in the build
import app.dao.FormPageReportDaoImpl;
*/
/* held until the DAO that builds this is in the build
import app.dao.ReportContentItem;
*/
import app.database.incident2.IncidentDaoImpl;
import app.incident3.IncidentCorrectiveActionQueryModel;
import app.sync.dao.SyncOperationDao_Impl;
import app.sync.dao.SyncOperationEntity;
import form.data.FormDatabase;
import form.data.FormEntity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.SyncOperationStatus;

/**
 * The fields are final and set once. The kind chosen at construction fixes the types that owner
 * and argument must have, and a mismatch surfaces only when call() casts them, as a
 * ClassCastException.
 */
public final class DaoQueryCallable implements Callable {
    // Selects which of the queries in call() is run.
    public final int kind;
    /**
     * The object the work runs against, depending on kind: a PeriodMonitorDao_Impl, a
     * SyncOperationDao_Impl, one of the two IncidentDaoImpl classes, or a FormDatabase.
     */
    public final Object owner;
    /**
     * For kinds 0, 2, 4 and 5 this is the query passed to DBUtil.query; for every other kind it is
     * the FormEntity to insert.
     */
    public final Object argument;

    /**
     * Nothing is checked here; an unmatched kind is only noticed when call() sends it to the
     * default branch.
     */
    public DaoQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Declared outside the switch so the default branch can assign it inside try and return it
        // after finally has ended the transaction.
        Long insertedId;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((PeriodMonitorDao_Impl) owner).__db, query, false);
                try {
                    // Returns the first column of the first row, or 0 when there are no rows; a
                    // first row holding 5 gives Integer 5, an empty result gives Integer 0.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    // Both steps sit in finally so they also run when reading throws; the cursor
                    // is closed before the query is released.
                    cursor.close();
                    query.release();
                }
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                DatabaseDaoHolder databaseDaoHolder = (DatabaseDaoHolder) owner;
                databaseDaoHolder.database.beginTransaction();
                try {
                    insertedId = databaseDaoHolder.locationDao.f((LocationContent) argument);
                    // This is reached only when the insert returns normally. If f throws, setTransactionSuccessful() is
                    // skipped, endTransaction() still runs in finally, and the exception propagates.
                    databaseDaoHolder.database.setTransactionSuccessful();
                } finally {
                    databaseDaoHolder.database.endTransaction();
                }
                // insertedId is set only when the try body completed, so it is never returned
                // unassigned.
                return insertedId;
            }
            */
            case 2: {
                SyncOperationDao_Impl syncOperationDao = (SyncOperationDao_Impl) owner;
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(syncOperationDao.__db, query, false);
                // Declared before try so the list can be returned after finally has closed the
                // cursor.
                ArrayList arrayList;
                try {
                    // Columns are located by name rather than position, so the SELECT may order
                    // them freely; getColumnIndexOrThrow throws if any of these seventeen names is
                    // missing, before any row is read.
                    int identifierIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int pageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "page");
                    int paramsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "params");
                    int pageSizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageSize");
                    int totalSizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int priorityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int activeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int createdDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int syncAllPagesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncAllPages");
                    int lastSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncDate");
                    int enableAutoRetryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "enableAutoRetry");
                    int autoRetryCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoRetryCount");
                    int maxAutoRetryCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxAutoRetryCount");
                    int deleteOnSuccessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnSuccess");
                    int deleteOnFailureIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deleteOnFailure");
                    int canBatchIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "canBatch");
                    // getCount() only presizes the list; rows are still added one per
                    // moveToNext(), and no rows gives an empty list.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String identifier = cursor.getString(identifierIndex);
                        int page = cursor.getInt(pageIndex);
                        // Only params, createdDate and lastSyncDate are checked for SQL NULL; the
                        // other columns are read directly.
                        String params = cursor.isNull(paramsIndex) ? null : cursor.getString(paramsIndex);
                        int pageSize = cursor.getInt(pageSizeIndex);
                        int totalSize = cursor.getInt(totalSizeIndex);
                        // The status text becomes a SyncOperationStatus through the DAO's own
                        // helper, which takes the DAO itself as its first argument.
                        SyncOperationStatus status = SyncOperationDao_Impl.stringToStatus(syncOperationDao, cursor.getString(statusIndex));
                        int priority = cursor.getInt(priorityIndex);
                        // Flags are stored as integers: any non-zero value reads as true, so 1 and
                        // 2 both give true and only 0 gives false.
                        boolean active = cursor.getInt(activeIndex) != 0;
                        Long createdTimestamp = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                        Date createdDate = Converters.fromTimestamp(createdTimestamp);
                        // A null Date from the converter rejects the whole query: the exception
                        // discards the rows already collected, while finally still closes the
                        // cursor and releases the query.
                        if (createdDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        boolean syncAllPages = cursor.getInt(syncAllPagesIndex) != 0;
                        Long lastSyncTimestamp = cursor.isNull(lastSyncDateIndex) ? null : Long.valueOf(cursor.getLong(lastSyncDateIndex));
                        // Unlike createdDate, a null lastSyncDate is passed to the entity
                        // unchanged.
                        Date lastSyncDate = Converters.fromTimestamp(lastSyncTimestamp);
                        boolean enableAutoRetry = cursor.getInt(enableAutoRetryIndex) != 0;
                        int autoRetryCount = cursor.getInt(autoRetryCountIndex);
                        int maxAutoRetryCount = cursor.getInt(maxAutoRetryCountIndex);
                        boolean deleteOnSuccess = cursor.getInt(deleteOnSuccessIndex) != 0;
                        boolean deleteOnFailure = cursor.getInt(deleteOnFailureIndex) != 0;
                        boolean canBatch = cursor.getInt(canBatchIndex) != 0;
                        // The constructor arguments follow the order of the column lookups above.
                        arrayList.add(new SyncOperationEntity(identifier, page, params, pageSize, totalSize, status, priority, active, createdDate, syncAllPages, lastSyncDate, enableAutoRetry, autoRetryCount, maxAutoRetryCount, deleteOnSuccess, deleteOnFailure, canBatch));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return arrayList;
            }
            /* held until the DAO that builds this is in the build
            case 3: {
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((FormPageReportDaoImpl) owner).__db, query, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are taken out of order: 0, 2, 1, 4, 3 feed the constructor's
                        // arguments in turn. Only columns 1 and 4 may be null.
                        arrayList.add(new ReportContentItem(cursor.getString(0), Converters.toContentItemType(cursor.getString(2)), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(4) ? null : cursor.getString(4), Converters.toContentStatus(cursor.getString(3))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            */
                        case 4: {
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((IncidentDaoImpl) owner).__db, query, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, without a null check, giving one string per row.
                        arrayList.add(cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
                        case 5: {
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((app.incident3.IncidentDaoImpl) owner).__db, query, false);
                try {
                    // Only the first row is used, and with no rows the result is null. Column 1
                    // may be NULL, and column 2 becomes true for any non-zero integer, so 0 gives
                    // false.
                    IncidentCorrectiveActionQueryModel incidentCorrectiveActionQueryModel = cursor.moveToFirst() ? new IncidentCorrectiveActionQueryModel(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2) != 0) : null;
                    return incidentCorrectiveActionQueryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            default: {
                // Reached for every kind other than 0, 2, 4 and 5, for example kind 7. Owner must
                // then be a FormDatabase and argument a FormEntity, or the casts throw
                // ClassCastException.
                FormDatabase formDatabase = (FormDatabase) owner;
                formDatabase.database.beginTransaction();
                try {
                    // setTransactionSuccessful() is reached only when insertAndReturnId returns
                    // normally. On a throw, finally ends the transaction without that mark and the
                    // exception leaves call().
                    insertedId = formDatabase.formInsertion.insertAndReturnId((FormEntity) argument);
                    formDatabase.database.setTransactionSuccessful();
                } finally {
                    formDatabase.database.endTransaction();
                }
                return insertedId;
            }
        }
    }
}
