/*
 * Runs one Room database task on the executor that CoroutinesRoom supplies, with the task chosen
 * by kind. Kind 0 reads template_reply_message rows into TemplateMessageEntity objects. Kind 1
 * reads the first column of each row as a Long. Any other kind inserts a list through
 * ActivityMonitorDaoImpl in one transaction and returns Unit. Both read kinds close their cursor
 * and release their pooled query whatever happens, so each instance must be called only once.
 */
package app.database.dao6;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import app.incident.dao.DalviRoQueriesImpl;

import app.monitor.activity2.ActivityMonitorDaoImpl;

/* held until the DAO that builds this is in the build
import sensors.SensorListResult;
*/

import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ReplyQueryCallable implements Callable {

    public final Object owner;
    public final Object argument;
    public final int kind;

    /**
     * Kind decides how owner and argument are cast in call, so all three must agree. For example,
     * kind 0 needs a ReplyTemplateDao_Impl owner and a RoomSqlQuery argument.
     */
    public ReplyQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = ((ReplyTemplateDao_Impl) owner).database;
                final RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.argument;
                Cursor queryAll = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Looks up each column by name once, before the loop. If a name is missing
                    // from the result, getColumnIndexOrThrow throws and the finally block still
                    // cleans up.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryAll, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryAll, "templateId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryAll, "message");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryAll, "languageCode");
                    // Sizes the list to the row count, so an empty result gives an empty list, not
                    // null.
                    final ArrayList arrayList = new ArrayList(queryAll.getCount());
                    while (queryAll.moveToNext()) {
                        arrayList.add(new TemplateMessageEntity(
                                queryAll.getLong(columnIndexOrThrow),
                                queryAll.getLong(columnIndexOrThrow2),
                                queryAll.getString(columnIndexOrThrow3),
                                queryAll.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    queryAll.close();
                    // Hands the pooled query back after the cursor is closed. The query must not
                    // be used again after this call.
                    roomSqlQuery.release();
                }

            case 1:
                AppDatabase_Impl categoryDatabase = ((DalviRoQueriesImpl) this.owner).database;
                final RoomSqlQuery idQuery = (RoomSqlQuery) this.argument;
                Cursor idCursor = DBUtil.query(categoryDatabase, idQuery, false);
                try {
                    final ArrayList ids = new ArrayList(idCursor.getCount());
                    while (idCursor.moveToNext()) {
                        // Reads only column 0, so the query bound to this kind must select a
                        // numeric id first.
                        ids.add(Long.valueOf(idCursor.getLong(0)));
                    }
                    return ids;
                } finally {
                    idCursor.close();
                    idQuery.release();
                }

            // Every kind other than 0 and 1 lands here, so an unknown kind still casts owner to
            // ActivityMonitorDaoImpl.
            default:
                ActivityMonitorDaoImpl monitorDao = (ActivityMonitorDaoImpl) this.owner;
                /* held until the DAO that builds this is in the build
                RoomDatabase roomDatabase = monitorDao.database;
                // Default: inserts the whole list in one transaction. If insertAll throws, success
                // is never marked and endTransaction discards every write.
                roomDatabase.beginTransaction();
                try {
                    SensorListResult result = monitorDao.insertionAdapter.insertAll((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
                */
                // Kind 2 is ActivityMonitorDaoImpl.insertOnsiteHistory: the history rows through
                // the DAO's onsiteHistoryInserter, in one transaction.
                monitorDao.database.beginTransaction();
                try {
                    monitorDao.onsiteHistoryInserter.insert((java.util.List) this.argument);
                    // Success is marked only after insert returns. If insert throws,
                    // endTransaction in the finally block rolls the batch back, and no partial
                    // list is kept.
                    monitorDao.database.setTransactionSuccessful();
                    // Returns Unit because the awaiting suspend caller expects a Unit result.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    monitorDao.database.endTransaction();
                }
        }
    }
}
