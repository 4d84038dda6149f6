package app.monitor.data;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
import converters.Converters;
/* held until the DAO that builds this is in the build
import app.dao.FormPageReportDaoImpl;
*/
/* held until the DAO that builds this is in the build
import app.dao.ReportTimestamp;
*/
import app.database.incident2.IncidentDaoImpl;
import app.database.incident2.MelnoZoQuery;
/* held until the DAO that builds this is in the build
import app.database.remoteoperation.RemoteOperation;
*/
/* held until the DAO that builds this is in the build
import app.remote.RemoteOperationDao2;
*/
/* held until the DAO that builds this is in the build
import app.tags.TagDaoHolder;
*/
/* held until the DAO that builds this is in the build
import app.tags.TagPair;
*/
import form.data.FormConditionalEntity;
import form.data.FormDatabase;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.List;

/**
 * Has its own kind numbering: the same value runs a different query than in DaoQueryCallable.
 * owner and argument must match the cast in the chosen case.
 */
public final class DaoResultCallable implements Callable {
    // Selects which of the queries in call() is run.
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DaoResultCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long insertedId;
        Object argument = this.argument;
        Object owner = this.owner;
        // Values outside 0 to 6 all run the conditional insert in default.
        switch (this.kind) {
            case 0: {
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((PeriodMonitorDao_Impl) owner).__db, query, false);
                try {
                    // An empty result gives false, the same as a stored 0.
                    return Boolean.valueOf(cursor.moveToFirst() ? cursor.getInt(0) != 0 : false);
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                DatabaseDaoHolder databaseDaoHolder = (DatabaseDaoHolder) owner;
                databaseDaoHolder.database.beginTransaction();
                List result;
                try {
                    // argument must be an ArrayList. If g throws, setTransactionSuccessful() is skipped, endTransaction() still runs,
                    // and result is never returned.
                    result = databaseDaoHolder.sensorDao.g((ArrayList) argument);
                    databaseDaoHolder.database.setTransactionSuccessful();
                } finally {
                    databaseDaoHolder.database.endTransaction();
                }
                return result;
            }
            */
            /* held until the DAO that builds this is in the build
            case 2: {
                RemoteOperationDao2 remoteOperationDao2 = (RemoteOperationDao2) owner;
                remoteOperationDao2.database.beginTransaction();
                try {
                    // The same ordering as the other inserts applies: setTransactionSuccessful() only after a normal
                    // return, and endTransaction() always.
                    insertedId = remoteOperationDao2.__insertionAdapterOfRemoteOperation_1.f((RemoteOperation) argument);
                    remoteOperationDao2.database.setTransactionSuccessful();
                } finally {
                    remoteOperationDao2.database.endTransaction();
                }
                return insertedId;
            }
            */
            /* held until the DAO that builds this is in the build
            case 3: {
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((FormPageReportDaoImpl) owner).__db, query, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(0);
                        Long timestamp = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                        Date date = Converters.fromTimestamp(timestamp);
                        // A null date throws and discards the rows read so far. cursor.close() and
                        // query.release() still run.
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        arrayList.add(new ReportTimestamp(string, date, cursor.getInt(2) != 0));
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
                        // Either column may be null and is passed on as null, not 0.
                        arrayList.add(new MelnoZoQuery(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)), cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1))));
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
                    return Boolean.valueOf(cursor.moveToFirst() ? cursor.getInt(0) != 0 : false);
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            /* held until the DAO that builds this is in the build
            case 6: {
                v4.r_2 query = (v4.r_2) argument;
                Cursor cursor = androidx.room.util.DBUtil.query(((TagDaoHolder) owner).__db, query, false);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Both strings are read without a null check.
                        arrayList.add(new TagPair(cursor.getString(0), cursor.getString(1)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            */
            default: {
                // Reached for every kind not listed, so owner must be a FormDatabase and argument
                // a FormConditionalEntity.
                FormDatabase formDatabase = (FormDatabase) owner;
                formDatabase.database.beginTransaction();
                try {
                    insertedId = formDatabase.conditionalInsertion.insertAndReturnId((FormConditionalEntity) argument);
                    formDatabase.database.setTransactionSuccessful();
                } finally {
                    formDatabase.database.endTransaction();
                }
                return insertedId;
            }
        }
    }
}
