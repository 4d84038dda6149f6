package app.monitor.data;

import listconverters.LongListConverter;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
import app.database.callables.IncidentHistoryEntry;
*/
import app.database.formreport.FormPageReportDaoImpl;
import app.database.formreport.ReportContentUrlsQueryModel;
/* held until the DAO that builds this is in the build
import app.incident.comments.ZenroVelDaoImpl;
*/

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;
import androidx.room.util.DBUtil;

/**
 * Kind selects the query: 0 latest scan date, 1 incident history insert, 2 report URL lists, any
 * other value a single string column. receiver and parameter must match each branch's casts.
 */
public final class ScanQueryCallable implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object parameter;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                ScanDateQueryImpl scanDateQueryImpl = (ScanDateQueryImpl) this.receiver;
                AppDatabase_Impl appDatabase_Impl = scanDateQueryImpl.__db;
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.parameter;
                Cursor query = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Null is returned both when no row exists and when the date column is null;
                    // callers cannot tell these apart.
                    Date date = null;
                    if (query.moveToFirst()) {
                        Long valueOf = query.isNull(0) ? null : Long.valueOf(query.getLong(0));
                        date = Converters.toDate(valueOf);
                    }
                    return date;
                } finally {
                    query.close();
                    roomSqlQuery.release();
                }
            /* held until the DAO that builds this is in the build
            case 1:
                DatabaseDaoHolder databaseDaoHolder = (DatabaseDaoHolder) this.receiver;
                RoomDatabase roomDatabase = databaseDaoHolder.__db;
                // The insert runs in a transaction; its id is returned only after the success mark
                // is set.
                roomDatabase.beginTransaction();
                try {
                    Long valueOf2 = databaseDaoHolder.incidentHistoryDao.insert((IncidentHistoryEntry) this.parameter);
                    roomDatabase.setTransactionSuccessful();
                    return valueOf2;
                } finally {
                    roomDatabase.endTransaction();
                }
            */
            case 2:
                FormPageReportDaoImpl formPageReportDaoImpl = (FormPageReportDaoImpl) this.receiver;
                AppDatabase_Impl appDatabase_Impl2 = formPageReportDaoImpl.database;
                RoomSqlQuery roomSqlQuery2 = (RoomSqlQuery) this.parameter;
                Cursor query2 = DBUtil.query(appDatabase_Impl2, roomSqlQuery2, false);
                try {
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        List<String> stringList = LongListConverter.toStringList(query2.getString(0));
                        // A row whose list converts to null throws IllegalStateException,
                        // discarding the rows already read.
                        if (stringList != null) {
                            arrayList.add(new ReportContentUrlsQueryModel(stringList));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    roomSqlQuery2.release();
                }
            /* held until the DAO that builds this is in the build
            default:
                ZenroVelDaoImpl zenroVelDaoImpl = (ZenroVelDaoImpl) this.receiver;
                AppDatabase_Impl appDatabase_Impl3 = zenroVelDaoImpl.__db;
                RoomSqlQuery roomSqlQuery3 = (RoomSqlQuery) this.parameter;
                Cursor query3 = DBUtil.query(appDatabase_Impl3, roomSqlQuery3, false);
                try {
                    // No row and a null first column both give null.
                    return query3.moveToFirst() ? query3.isNull(0) ? null : query3.getString(0) : null;
                } finally {
                    query3.close();
                    // Every branch here releases its query inside call(), so this class has no
                    // finalize.
                    roomSqlQuery3.release();
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }

    public ScanQueryCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.parameter = obj2;
    }
}
