package app.monitor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/* held until the DAO that builds this is in the build
import app.common.InsertResult;
*/
import app.group2.GroupDaoImpl2;
import app.group2.GroupEntity;
/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentFeedDaoImpl;
import app.userguide.UserGuideDaoImpl;
import app.userguide.UserGuideEntity;
*/
import account.db.UserDaoImpl;
import net.cylerel.app.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Query bodies of several DAOs; kind selects the one to run on owner and argument.
public final class PriorityQueryTask implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public PriorityQueryTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * The kind decides how owner and argument are cast, and any kind outside 0 to 3 runs the
     * default branch.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MonitorDaoImpl monitorDaoImpl = (MonitorDaoImpl) this.owner;
                RoomDatabase roomDatabase = monitorDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // The whole batch is inserted in one transaction, so any failure rolls back
                    // every item.
                    kotlin.Unit result = monitorDaoImpl.monitorSensorInserter.insertAll((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                UserGuideDaoImpl userGuideDaoImpl = (UserGuideDaoImpl) this.owner;
                RoomDatabase roomDatabase2 = userGuideDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    // The returned id comes from the insert. It is committed only once
                    // setTransactionSuccessful runs.
                    Long id = userGuideDaoImpl.insertAdapter.insertAndReturnId(
                            (UserGuideEntity) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return id;
                } finally {
                    roomDatabase2.endTransaction();
                }
            }
            */
            case 2: {
                AppDatabase_Impl appDatabase_Impl = ((UserDaoImpl) this.owner).database;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                boolean z = false;
                Cursor cursor = DBUtil.query(appDatabase_Impl, statement, false);
                try {
                    // Any nonzero value in the first column gives true. Zero or no row gives
                    // false.
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0 ? true : z) : Boolean.FALSE;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            /* held until the DAO that builds this is in the build
            case 3: {
                AppDatabase_Impl appDatabase_Impl2 = ((IncidentFeedDaoImpl) this.owner).database;
                RoomSQLiteQuery statement2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(appDatabase_Impl2, statement2, false);
                ArrayList arrayList2;
                try {
                    arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // Column 0 is read with no NULL check, unlike the nullable list read in
                        // ActivityTypeQueryTask.
                        arrayList2.add(Long.valueOf(cursor2.getLong(0)));
                    }
                } finally {
                    cursor2.close();
                    statement2.release();
                }
                return arrayList2;
            }
            */
            default: {
                GroupDaoImpl2 groupDao = (GroupDaoImpl2) this.owner;

                RoomDatabase roomDatabase3 = groupDao.database;
                roomDatabase3.beginTransaction();

                try {

                    // The group is inserted in its own transaction, and an exception rolls it back
                    // before endTransaction.
                    Long id = groupDao.insertAdapter
                            .insertAndReturnId((GroupEntity) this.argument);
                    roomDatabase3.setTransactionSuccessful();

                    return id;
                } finally {
                    roomDatabase3.endTransaction();
                }
            }
        }
    }
}
