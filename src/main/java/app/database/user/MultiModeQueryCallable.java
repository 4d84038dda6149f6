package app.database.user;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

import app.database.group.IncidentTitleHolder;
import app.database.group.GroupSummaryQueryModel;
import androidx.room.util.DBUtil;
/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentSearchDaoImpl;
*/
/* held until the DAO that builds this is in the build
import formreport.FormReportDaoImpl;
*/
/* held until the DAO that builds this is in the build
import formreport.FormPageReportValueLocalContentEntity;
*/
import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import java.util.List;

/**
 * One Callable serving four DAO jobs. The variant picks the branch and fixes the types that owner
 * and argument must have, so a mismatch fails with ClassCastException.
 */
public final class MultiModeQueryCallable implements Callable {
    public final int variant;
    public final Object owner;
    public final Object argument;

    public MultiModeQueryCallable(int variant, Object owner, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                UserEntityDaoImpl userEntityDaoImpl = (UserEntityDaoImpl) this.owner;
                RoomDatabase roomDatabase = userEntityDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // The whole collection goes through one insertAndReturnIdsList call between beginTransaction() and setTransactionSuccessful(). If insertAndReturnIdsList
                    // throws, setTransactionSuccessful() is skipped, but endTransaction() in finally still runs.
                    List ids = userEntityDaoImpl.userToGroupInsert.insertAndReturnIdsList((Collection) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return ids;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                RoomSQLiteQuery roomSqlQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(((IncidentTitleHolder) this.owner).database, roomSqlQuery, false);
                try {
                    // The list is sized to the row count up front, so it never grows while
                    // filling.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Column 1 may be NULL, which makes name null. Column 0 is read as a long
                        // without a check.
                        String name = cursor.isNull(1) ? null : cursor.getString(1);
                        arrayList.add(new GroupSummaryQueryModel(name, id));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            /* held until the DAO that builds this is in the build
            case 2:
                RoomSQLiteQuery roomSqlQuery2 = (RoomSQLiteQuery) this.argument;
                Cursor resultCursor = DBUtil.query(((IncidentSearchDaoImpl) this.owner).database, roomSqlQuery2, false);
                try {
                    // No rows gives FALSE. Otherwise any nonzero value in the first column gives
                    // true.
                    return resultCursor.moveToFirst() ? Boolean.valueOf(resultCursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    resultCursor.close();
                    // release() runs after close(), also when reading throws.
                    roomSqlQuery2.release();
                }
            */
            /* held until the DAO that builds this is in the build
            default:
                FormReportDaoImpl formReportDaoImpl = (FormReportDaoImpl) this.owner;
                RoomDatabase roomDatabase2 = formReportDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    Long rowId = formReportDaoImpl.localContentInsertAdapter.f((FormPageReportValueLocalContentEntity) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return rowId;
                } finally {
                    roomDatabase2.endTransaction();
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }

    /**
     * Only variant 1 hands its query to release() here, because its branch in call() does not. Other
     * variants fall through to the default finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
