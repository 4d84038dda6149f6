package app.database.user;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.group.IncidentTitleHolder;
import androidx.room.util.DBUtil;
/* held until the DAO that builds this is in the build
import formreport.FormReportDaoImpl;
*/
/* held until the DAO that builds this is in the build
import formreport.FormPageReportValuePopScanEntity;
*/
import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;

/**
 * Three jobs picked by variant: insert a user content row, list ids from a query, or insert a
 * pop-scan value. The types of owner and argument follow the variant.
 */
public final class IdListQueryCallable implements Callable {
    public final int variant;
    public final Object owner;
    public final Object argument;

    public IdListQueryCallable(int variant, Object owner, Object argument) {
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
                    // f returns the row id as a Long. setTransactionSuccessful() is reached only if f returns normally.
                    Long rowId = userEntityDaoImpl.userContentInsert.insertAndReturnId((UserContentEntry) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return rowId;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                RoomSQLiteQuery roomSqlQuery = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(((IncidentTitleHolder) this.owner).database, roomSqlQuery, false);
                try {
                    // The list is sized to the cursor's row count, and each row adds column 0 as a
                    // Long.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(Long.valueOf(cursor.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // The query goes to release() after the cursor closes, even when reading throws.
                    roomSqlQuery.release();
                }
            /* held until the DAO that builds this is in the build
            default:
                FormReportDaoImpl formReportDaoImpl = (FormReportDaoImpl) this.owner;
                RoomDatabase roomDatabase2 = formReportDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    Long rowId2 = formReportDaoImpl.popScanInsertAdapter.f((FormPageReportValuePopScanEntity) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return rowId2;
                } finally {
                    roomDatabase2.endTransaction();
                }
            */
            default:
                throw new IllegalStateException(); // the DAO of this kind is not in the build yet
        }
    }
}
