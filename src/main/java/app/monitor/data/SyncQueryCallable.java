package app.monitor.data;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.Callable;

import converters.Converters;
/* held until the DAO that builds this is in the build
import app.dao.ZenreVoDaoImpl;
import app.dao.ZenreVoSummary;
*/
import app.sync.dao.SyncOperationDao_Impl;
import app.sync.dao.SyncOperationEntity;
import net.cylerel.app.core.enums.SyncOperationStatus;
import net.cylerel.app.database.AppDatabase_Impl;
/* held until the DAO that builds this is in the build
import sensorlist.SensorListResult;
*/
import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Kind selects the query: 0 maps one on-site row, 1 looks up sensors inside a transaction, 2 maps
 * one sync operation, any other value maps scan summaries.
 */
public final class SyncQueryCallable implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object parameter;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        /* held until the DAO that builds this is in the build
        SensorListResult daoResultCallable;
        */
        switch (this.kind) {
            case 0:
                MonitorDaoImpl monitorDaoImpl = (MonitorDaoImpl) this.receiver;
                AppDatabase_Impl appDatabase_Impl = monitorDaoImpl.database;
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.parameter;
                Cursor query = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Columns are read by position: 0 and 3 as longs, 1 and 2 both as on-site
                    // entry statuses. No row gives null.
                    return query.moveToFirst() ? new SensorActionOnSiteQueryModel(query.getLong(0), Converters.toOnSiteEntryStatus(query.getString(1)), Converters.toOnSiteEntryStatus(query.getString(2)), query.getLong(3)) : null;
                } finally {
                    query.close();
                    roomSqlQuery.release();
                }
            /* held until the DAO that builds this is in the build
            case 1:
                DatabaseDaoHolder databaseDaoHolder = (DatabaseDaoHolder) this.receiver;
                RoomDatabase roomDatabase = databaseDaoHolder.__db;
                // The DAO call runs in one transaction; if it throws, setTransactionSuccessful is
                // skipped before endTransaction.
                roomDatabase.beginTransaction();
                try {
                    daoResultCallable = databaseDaoHolder.sensorListDao.getSensorsByIds((Collection) this.parameter);
                    roomDatabase.setTransactionSuccessful();
                    return daoResultCallable;
                } finally {
                    roomDatabase.endTransaction();
                }
            */
            case 2:
                SyncOperationDao_Impl syncOperationDao_Impl = (SyncOperationDao_Impl) this.receiver;
                AppDatabase_Impl appDatabase_Impl2 = syncOperationDao_Impl.__db;
                RoomSqlQuery roomSqlQuery2 = (RoomSqlQuery) this.parameter;
                Cursor query2 = DBUtil.query(appDatabase_Impl2, roomSqlQuery2, false);
                try {
                    int columnIndex = CursorUtil.getColumnIndex(query2, "identifier");
                    int columnIndex2 = CursorUtil.getColumnIndex(query2, "page");
                    int columnIndex3 = CursorUtil.getColumnIndex(query2, "params");
                    int columnIndex4 = CursorUtil.getColumnIndex(query2, "pageSize");
                    int columnIndex5 = CursorUtil.getColumnIndex(query2, "totalSize");
                    int columnIndex6 = CursorUtil.getColumnIndex(query2, "status");
                    int columnIndex7 = CursorUtil.getColumnIndex(query2, "priority");
                    int columnIndex8 = CursorUtil.getColumnIndex(query2, "active");
                    int columnIndex9 = CursorUtil.getColumnIndex(query2, "createdDate");
                    int columnIndex10 = CursorUtil.getColumnIndex(query2, "syncAllPages");
                    int columnIndex11 = CursorUtil.getColumnIndex(query2, "lastSyncDate");
                    int columnIndex12 = CursorUtil.getColumnIndex(query2, "enableAutoRetry");
                    int columnIndex13 = CursorUtil.getColumnIndex(query2, "autoRetryCount");
                    int columnIndex14 = CursorUtil.getColumnIndex(query2, "maxAutoRetryCount");
                    int columnIndex15 = CursorUtil.getColumnIndex(query2, "deleteOnSuccess");
                    int columnIndex16 = CursorUtil.getColumnIndex(query2, "deleteOnFailure");
                    int columnIndex17 = CursorUtil.getColumnIndex(query2, "canBatch");
                    // Only the first row is mapped; no match returns null.
                    if (query2.moveToFirst()) {
                        String identifier = query2.getString(columnIndex);
                        int page = query2.getInt(columnIndex2);
                        String params = query2.isNull(columnIndex3) ? null : query2.getString(columnIndex3);
                        int pageSize = query2.getInt(columnIndex4);
                        int totalSize = query2.getInt(columnIndex5);
                        // Status goes through the DAO's own converter rather than Converters.
                        SyncOperationStatus status = SyncOperationDao_Impl.toSyncOperationStatus(syncOperationDao_Impl, query2.getString(columnIndex6));
                        int priority = query2.getInt(columnIndex7);
                        // Integer columns become booleans; any non-zero value counts as true.
                        boolean active = query2.getInt(columnIndex8) != 0;
                        Date createdDate = Converters.toDate(query2.isNull(columnIndex9) ? null : Long.valueOf(query2.getLong(columnIndex9)));
                        // createdDate is required and a null column aborts the read, while
                        // lastSyncDate may stay null.
                        if (createdDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        boolean syncAllPages = query2.getInt(columnIndex10) != 0;
                        Date lastSyncDate = Converters.toDate(query2.isNull(columnIndex11) ? null : Long.valueOf(query2.getLong(columnIndex11)));
                        boolean enableAutoRetry = query2.getInt(columnIndex12) != 0;
                        int autoRetryCount = query2.getInt(columnIndex13);
                        int maxAutoRetryCount = query2.getInt(columnIndex14);
                        boolean deleteOnSuccess = query2.getInt(columnIndex15) != 0;
                        boolean deleteOnFailure = query2.getInt(columnIndex16) != 0;
                        boolean canBatch = query2.getInt(columnIndex17) != 0;
                        return new SyncOperationEntity(identifier, page, params, pageSize, totalSize, status, priority, active, createdDate, syncAllPages, lastSyncDate, enableAutoRetry, autoRetryCount, maxAutoRetryCount, deleteOnSuccess, deleteOnFailure, canBatch);
                    }
                    return null;
                } finally {
                    query2.close();
                    // Cursor and query are both released here, so this query object is single-use.
                    roomSqlQuery2.release();
                }
            default:
                /* held until the DAO that builds this is in the build
                Cursor query3 = DBUtil.query(((ZenreVoDaoImpl) this.receiver).__db, (RoomSqlQuery) this.parameter, false);
                try {
                    ArrayList arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        // Column 0 is read without a null check; columns 1 and 2 may be null.
                        String string = query3.getString(0);
                        Date date = Converters.toDate(query3.isNull(1) ? null : Long.valueOf(query3.getLong(1)));
                        Long valueOf = query3.isNull(2) ? null : Long.valueOf(query3.getLong(2));
                        arrayList.add(new ZenreVoSummary(string, date, valueOf));
                    }
                    return arrayList;
                } finally {
                    // The query is not released here, so it can be run again; for kind 3 finalize
                    // releases it.
                    query3.close();
                }
                */
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }

    public SyncQueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.parameter = obj2;
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 3 releases its query at finalization, matching the default branch of call().
        switch (this.kind) {
            case 3:
                ((RoomSqlQuery) this.parameter).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
