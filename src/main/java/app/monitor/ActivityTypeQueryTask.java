/*
 * Runs one of three database operations chosen by kind against the DAO passed as owner: a batch
 * insert for kind 0, a single nullable date for kind 2, and for any other kind a single group row
 * mapped by column name. Each read closes its cursor and releases its query in a finally block, so
 * both happen even when mapping throws. The insert runs inside a transaction that commits only
 * when setTransactionSuccessful is reached, and the group read builds an entity only from the
 * first row.
 */
package app.monitor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import v4.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/* held until the DAO that builds this is in the build
import app.common.InsertResult;
*/
import converters.Converters;
/* held until the DAO that builds this is in the build
import app.database.queries.DatabaseOwner;
import app.database.queries.PermissionRecord;
import formreport.FormPageReportEntity;
import formreport.FormReportDaoImpl;
*/
import app.group2.GroupDaoImpl2;
import app.group2.GroupEntity;
/* held until the DAO that builds this is in the build
import app.incident.dao2.IncidentIdDaoImpl;
*/
import listconverters.LongListConverter;
import account.db.UserDaoImpl;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// Query bodies of several DAOs; kind selects the one to run on owner and argument.
public final class ActivityTypeQueryTask implements Callable<Object> {
    /**
     * Selects the branch in call: 0 inserts, 2 reads a date, and any other value runs the group
     * read.
     */
    public final int kind;
    /**
     * Cast in call to the DAO type the chosen kind expects; a mismatch throws ClassCastException.
     */
    public final Object owner;
    /**
     * The item list or RoomSQLiteQuery that the chosen branch consumes.
     */
    public final Object argument;

    public ActivityTypeQueryTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MonitorDaoImpl monitorDaoImpl = (MonitorDaoImpl) this.owner;
                RoomDatabase roomDatabase = monitorDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // The whole list is inserted under one transaction; a throw from any item
                    // skips setTransactionSuccessful, and endTransaction then rolls all of it
                    // back.
                    kotlin.Unit result = monitorDaoImpl.monitorZoneAccountInserter.insertAll((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                DatabaseOwner accountIdsByPermissionIdsDaoImpl = (DatabaseOwner) this.owner;
                RoomDatabase roomDatabase2 = accountIdsByPermissionIdsDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    // The returned id comes from the insert. A throw rolls the insert back.
                    Long id = accountIdsByPermissionIdsDaoImpl.insertAdapter
                            .insertAndReturnId((PermissionRecord) this.argument);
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
                Cursor cursor = DBUtil.query(appDatabase_Impl, statement, false);
                Object valueOf;
                try {
                    // Starts as null so that a row whose column is NULL passes null on to the
                    // converter.
                    Long l = null;
                    valueOf = null;
                    // No row leaves valueOf null without calling the converter; a row whose column
                    // is NULL hands null to Converters.toDate, so the result there is whatever
                    // that converter gives for null.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            l = cursor.getLong(0);
                        }
                        valueOf = Converters.toDate(l);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return valueOf;
            }
            /* held until the DAO that builds this is in the build
            case 3: {
                AppDatabase_Impl appDatabase_Impl2 = ((IncidentIdDaoImpl) this.owner).database;
                RoomSQLiteQuery statement2 = (RoomSQLiteQuery) this.argument;
                Cursor cursor2 = DBUtil.query(appDatabase_Impl2, statement2, false);
                ArrayList arrayList2;
                try {
                    arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // NULL values are kept as null entries, so the list size always equals the
                        // row count.
                        arrayList2.add(cursor2.isNull(0) ? null : Long.valueOf(cursor2.getLong(0)));
                    }
                } finally {
                    cursor2.close();
                    statement2.release();
                }
                return arrayList2;
            }
            case 4: {
                FormReportDaoImpl formReportDao = (FormReportDaoImpl) this.owner;

                RoomDatabase roomDatabase3 = formReportDao.database;
                roomDatabase3.beginTransaction();

                try {

                    // The page report is inserted alone in its own transaction.
                    Long id = formReportDao.pageReportInsertAdapter
                            .insertAndReturnId((FormPageReportEntity) this.argument);
                    roomDatabase3.setTransactionSuccessful();

                    return id;
                } finally {
                    roomDatabase3.endTransaction();
                }
            }
            */
            default: {
                AppDatabase_Impl appDatabase_Impl6 = ((GroupDaoImpl2) this.owner).database;
                RoomSQLiteQuery statement6 = (RoomSQLiteQuery) this.argument;
                Cursor cursor6 = DBUtil.query(appDatabase_Impl6, statement6, false);
                GroupEntity group2Value = null;
                try {

                    // Columns are found by name, so the query may order them freely, but each of
                    // these fifteen must exist or getColumnIndexOrThrow throws, even when no row
                    // comes back.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "id");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "uuid");
                    int creationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "creationType");
                    int nodeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "nodeId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "name");
                    int allAccountsIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "allAccounts");
                    int popularIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "popular");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "status");
                    int permissionIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "permissionIds");
                    int usersIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "users");
                    int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "categories");
                    int accountIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "accountIds");
                    int fromConfigIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "fromConfig");
                    int fromIncidentDataIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "fromIncidentData");
                    int modifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "modifiedDate");
                    // Stays null unless the first row has a modifiedDate value, and that null is
                    // what reaches Converters.toDate.
                    Long modifiedDate = null;
                    // Only the first row is read; with none, group2Value stays null and null is
                    // returned.
                    if (cursor6.moveToFirst()) {
                        long id = cursor6.getLong(idIndex);

                        String uuid = cursor6.isNull(uuidIndex) ? null : cursor6.getString(uuidIndex);
                        // creationType and status are passed to their converters with no NULL
                        // check, unlike uuid and name.
                        CreationType creationType = Converters.toCreationType(cursor6.getString(creationTypeIndex));

                        long nodeId = cursor6.getLong(nodeIdIndex);

                        String name = cursor6.isNull(nameIndex) ? null : cursor6.getString(nameIndex);
                        // A NULL column gives a null Boolean rather than false; otherwise any
                        // non-zero int is true, so 0 gives false and 2 gives true.
                        Integer allAccountsValue = cursor6.isNull(allAccountsIndex) ? null : Integer.valueOf(cursor6.getInt(allAccountsIndex));
                        Boolean allAccounts = allAccountsValue == null ? null : Boolean.valueOf(allAccountsValue.intValue() != 0);
                        Integer popularValue = cursor6.isNull(popularIndex) ? null : Integer.valueOf(cursor6.getInt(popularIndex));
                        Boolean popular = popularValue == null ? null : Boolean.valueOf(popularValue.intValue() != 0);
                        ActivityStatus status = Converters.toActivityStatus(cursor6.getString(statusIndex));

                        // Each of the four list columns must convert to a non-null list; the first
                        // null stops the read with IllegalStateException, after which the finally
                        // block still closes the cursor and releases the query.
                        List permissionIds = LongListConverter.toLongList(cursor6.getString(permissionIdsIndex));
                        if (permissionIds == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }

                        List users = LongListConverter.toLongList(cursor6.getString(usersIndex));
                        if (users == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }

                        List categories = LongListConverter.toLongList(cursor6.getString(categoriesIndex));
                        if (categories == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }

                        List accountIds = LongListConverter.toLongList(cursor6.getString(accountIdsIndex));
                        if (accountIds == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                        }

                        // Unlike allAccounts and popular, these two are read without a NULL check
                        // and give a plain boolean, false only for 0.
                        boolean fromConfig = cursor6.getInt(fromConfigIndex) != 0;
                        boolean fromIncidentData = cursor6.getInt(fromIncidentDataIndex) != 0;
                        if (!cursor6.isNull(modifiedDateIndex)) {
                            modifiedDate = cursor6.getLong(modifiedDateIndex);
                        }
                        // Arguments follow the column order here, with modifiedDate converted to a
                        // Date in the last position.
                        group2Value = new GroupEntity(
                                id, uuid, creationType,
                                nodeId, name, allAccounts,
                                popular,
                                status, permissionIds,
                                users, categories,
                                accountIds, fromConfig,
                                fromIncidentData, Converters.toDate(modifiedDate));


                    }
                } finally {
                    // Runs whether the row mapped or a list check threw, so the pooled query is
                    // returned in both cases.
                    cursor6.close();
                    statement6.release();
                }
                return group2Value;
            }
        }
    }
}
