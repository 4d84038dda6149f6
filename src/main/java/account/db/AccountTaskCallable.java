package account.db;

import android.database.Cursor;

/* held until the DAO that builds this is in the build
import com.google.android.gms.internal.measurement.zzn;
*/
/* held until the DAO that builds this is in the build
import com.google.android.gms.measurement.internal.F0_2;
*/
/* held until the DAO that builds this is in the build
import com.google.android.gms.measurement.internal.G0_2;
*/

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.cylerel.app.database.AppDatabase_Impl;

import app.database.group.IncidentTitleHolder;

/* held until the DAO that builds this is in the build
import app.device.DeviceThingDao_Impl;
*/
/* held until the DAO that builds this is in the build
import app.device.DeviceThingReadingEntity;
*/

import formreport.FormReportDaoImpl;

import androidx.room.RoomDatabase;
import v4.RoomSqlQuery;

import androidx.room.util.DBUtil;

/* held until the DAO that builds this is in the build
import sensors.SensorListResult;
*/

/**
 * Dispatches one of five tasks by kind. owner and argument are cast to kind-specific types without
 * any check.
 */
public final class AccountTaskCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public AccountTaskCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    /**
     * Kind 3 stores source in argument and name in owner, the reverse of parameter order, and call
     * reads them back the same way.
     */
    /* held until the DAO that builds this is in the build
    public AccountTaskCallable(G0_2 source, String name) {
        this.kind = 3;
        this.argument = source;
        this.owner = name;
    }
    */

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = ((UserDaoImpl) this.owner).database;
                RoomSqlQuery roomSqlQuery = (RoomSqlQuery) this.argument;
                Cursor cursor = DBUtil.query(appDatabase_Impl, roomSqlQuery, false);
                try {
                    // Kind 0 returns column 0 of every row as a Long. An empty result gives an
                    // empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(Long.valueOf(cursor.getLong(0)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor and the pooled query even if reading
                    // throws.
                    cursor.close();
                    roomSqlQuery.release();
                }
            /* held until the DAO that builds this is in the build
            case 1:
                DeviceThingDao_Impl deviceThingDao_Impl = (DeviceThingDao_Impl) this.owner;
                RoomDatabase roomDatabase = deviceThingDao_Impl.database;
                // Kind 1 inserts one reading inside a transaction and returns its row id. Although
                // the field is named deletionAdapter, the call is insertAndReturnId.
                roomDatabase.beginTransaction();
                try {
                    Long rowId = deviceThingDao_Impl.deletionAdapter.insertAndReturnId((DeviceThingReadingEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return rowId;
                } finally {
                    roomDatabase.endTransaction();
                }
            */
            case 2:
                // Kind 2 repeats kind 0 against the database of an IncidentTitleHolder.
                AppDatabase_Impl appDatabase_Impl2 = ((IncidentTitleHolder) this.owner).database;
                RoomSqlQuery roomSqlQuery2 = (RoomSqlQuery) this.argument;
                Cursor cursor2 = DBUtil.query(appDatabase_Impl2, roomSqlQuery2, false);
                try {
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        arrayList2.add(Long.valueOf(cursor2.getLong(0)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    roomSqlQuery2.release();
                }
            /* held until the DAO that builds this is in the build
            case 3:
                // Kind 3 opens no database. It builds a zzn named internal.remoteConfig from
                // argument and owner.
                return new zzn("internal.remoteConfig", new F0_2((G0_2) this.argument, (String) this.owner));
            */
            default:
                FormReportDaoImpl formReportDaoImpl = (FormReportDaoImpl) this.owner;
                RoomDatabase roomDatabase2 = formReportDaoImpl.database;
                // Default: a bulk insert in one transaction. A throw from insertAll leaves it
                // unmarked, so endTransaction discards the writes.
                roomDatabase2.beginTransaction();
                try {
                    formReportDaoImpl.searchIndexInsertAdapter.insert((ArrayList) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
