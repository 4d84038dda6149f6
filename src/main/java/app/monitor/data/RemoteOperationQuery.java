package app.monitor.data;

/* held until the DAO that builds this is in the build
import Je.BeforeAfterContent;
import Je.DatabaseDaoHolder;
*/

/* held until the DAO that builds this is in the build
import Me.RemoteOperation;
import Me.RemoteOperationDao2;
*/

import converters.Converters;

import app.sync.dao.SyncOperationDao_Impl;

/* held until the DAO that builds this is in the build
import Ye.FormPageDaoImpl;
*/

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.RemoteOperationSource;
import net.cylerel.app.core.enums.RemoteOperationStatus;
import net.cylerel.app.core.enums.RemoteOperationType;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.database.AppDatabase_Impl;

import app.monitor.dao3.MonitorDao_Impl;

/* held until the DAO that builds this is in the build
import app.sensor2.SensorSummaryQueryModel;
*/

// Database work run off the caller's thread; kind selects which query runs.
public final class RemoteOperationQuery implements Callable {
    /**
     * Selects the branch of call(). Kinds 0 to 4 each have their own branch, and every other
     * value, negatives included, takes the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, being the DAO or holder that the branch casts it to. A
     * mismatch makes call() throw ClassCastException.
     */
    public final Object owner;
    /**
     * Holds the query object for kinds 0, 2, 4 and default, a BeforeAfterContent for kind 1, and a
     * String passed at position 1 to the statement for kind 3.
     */
    public final Object argument;

    public RemoteOperationQuery(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                AppDatabase_Impl database = ((MonitorDaoImpl) this.owner).database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                Integer count;
                try {
                    // An empty result gives 0 instead of an exception.
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    // Both close() and release() sit in the finally, so they run whether reading
                    // succeeds or throws.
                    cursor.close();
                    query.release();
                }

                return count;
            }
            /* held until the DAO that builds this is in the build
            case 1: {
                DatabaseDaoHolder holder = (DatabaseDaoHolder) this.owner;
                androidx.room.RoomDatabase database = holder.database;
                // beginTransaction() comes before the insert. setTransactionSuccessful() is reached only if the insert returns normally,
                // while endTransaction() runs in every case.
                database.beginTransaction();

                Long id;
                try {
                    id = holder.contentInsertAdapter.insertAndReturnId((BeforeAfterContent) this.argument);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return id;
            }
            case 2: {
                RemoteOperationDao2 dao = (RemoteOperationDao2) this.owner;
                AppDatabase_Impl database = dao.database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                ArrayList result;
                try {
                    // Column positions are resolved by name once per cursor, so the loop never
                    // repeats the lookup.
                    int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int tenantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int identifierIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                    int sourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "source");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int createdDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
                    int payloadIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "payload");
                    int retryCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                    // Capacity is taken from the row count, so the list does not grow while
                    // filling.
                    ArrayList operations = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String uuid = cursor.getString(uuidIndex);
                        String tenantId = cursor.getString(tenantIdIndex);
                        long userId = cursor.getLong(userIdIndex);
                        String identifier = cursor.getString(identifierIndex);
                        RemoteOperationSource source = RemoteOperationDao2.toRemoteOperationSource(dao, cursor.getString(sourceIndex));
                        RemoteOperationType type = Converters.toRemoteOperationType(cursor.getString(typeIndex));
                        RemoteOperationStatus status = RemoteOperationDao2.toRemoteOperationStatus(dao, cursor.getString(statusIndex));
                        Long createdMillis;
                        if (cursor.isNull(createdDateIndex)) {
                            createdMillis = null;
                        } else {
                            createdMillis = cursor.getLong(createdDateIndex);
                        }

                        Date createdDate = Converters.fromTimestamp(createdMillis);
                        // One row whose date maps to null aborts the whole call and discards rows
                        // already read. The finally still closes the cursor.
                        if (createdDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            String payload = cursor.getString(payloadIndex);
                            int retryCount = cursor.getInt(retryCountIndex);
                            RemoteOperation operation = new RemoteOperation(uuid, tenantId, userId, identifier, source, type, status, createdDate, payload, retryCount);
                            operations.add(operation);
                        }
                    }
                    result = operations;
                } finally {
                    // the query itself is released in finalize()
                    cursor.close();
                }

                return result;
            }
            */
            case 3: {
                SyncOperationDao_Impl dao = (SyncOperationDao_Impl) this.owner;
                androidx.room.SharedSQLiteStatement statementPool = dao.updateAdapter;
                androidx.room.RoomDatabase database = dao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = statementPool.acquire();
                statement.bindString(1, (String) this.argument);

                Integer updatedRows;
                try {
                    // The finally blocks are nested, so endTransaction() finishes before release() hands the
                    // statement back to statementPool. setTransactionSuccessful() is reached only when executeUpdateDelete() returns
                    // normally.
                    database.beginTransaction();

                    try {
                        updatedRows = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statementPool.release(statement);
                }

                return updatedRows;
            }
            /* held until the DAO that builds this is in the build
            case 4: {
                AppDatabase_Impl database = ((FormPageDaoImpl) this.owner).database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                ArrayList result;
                try {
                    ArrayList models = new ArrayList(cursor.getCount());

                    while(cursor.moveToNext()) {
                        // Columns are read by position 0 to 17, so the SELECT must list them in
                        // exactly this order.
                        long firstId = cursor.getLong(0);
                        long secondId = cursor.getLong(1);
                        String text2;
                        if (cursor.isNull(2)) {
                            text2 = null;
                        } else {
                            text2 = cursor.getString(2);
                        }

                        String text3;
                        if (cursor.isNull(3)) {
                            text3 = null;
                        } else {
                            text3 = cursor.getString(3);
                        }

                        String text4;
                        if (cursor.isNull(4)) {
                            text4 = null;
                        } else {
                            text4 = cursor.getString(4);
                        }

                        String text5;
                        if (cursor.isNull(5)) {
                            text5 = null;
                        } else {
                            text5 = cursor.getString(5);
                        }

                        // Columns 6, 7 and 16 are read without a NULL check, unlike their
                        // neighbours.
                        String text6 = cursor.getString(6);
                        SensorType sensorType = Converters.toSensorType(cursor.getString(7));
                        Double firstNumber;
                        if (cursor.isNull(8)) {
                            firstNumber = null;
                        } else {
                            firstNumber = cursor.getDouble(8);
                        }

                        Double secondNumber;
                        if (cursor.isNull(9)) {
                            secondNumber = null;
                        } else {
                            secondNumber = cursor.getDouble(9);
                        }

                        Long longValue;
                        if (cursor.isNull(10)) {
                            longValue = null;
                        } else {
                            longValue = cursor.getLong(10);
                        }

                        String text11;
                        if (cursor.isNull(11)) {
                            text11 = null;
                        } else {
                            text11 = cursor.getString(11);
                        }

                        Integer firstInt;
                        if (cursor.isNull(12)) {
                            firstInt = null;
                        } else {
                            firstInt = cursor.getInt(12);
                        }

                        Integer secondInt;
                        if (cursor.isNull(13)) {
                            secondInt = null;
                        } else {
                            secondInt = cursor.getInt(13);
                        }

                        String text14;
                        if (cursor.isNull(14)) {
                            text14 = null;
                        } else {
                            text14 = cursor.getString(14);
                        }

                        Float floatValue;
                        if (cursor.isNull(15)) {
                            floatValue = null;
                        } else {
                            floatValue = cursor.getFloat(15);
                        }

                        ActivityStatus status = Converters.toActivityStatus(cursor.getString(16));
                        boolean flag;
                        // Any non-zero value in column 17 counts as true, not only 1.
                        if (cursor.getInt(17) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }

                        // text6 comes before text5 here. The argument order follows the
                        // constructor's parameters, not the column order.
                        SensorSummaryQueryModel model = new SensorSummaryQueryModel(firstId, secondId, text2, text3, text4, text6, text5, sensorType, firstNumber, secondNumber, longValue, text11, firstInt, secondInt, text14, floatValue, status, flag);
                        models.add(model);
                    }

                    result = models;
                } finally {
                    cursor.close();
                    query.release();
                }

                return result;
            }
            */
            default: {
                AppDatabase_Impl database = ((MonitorDao_Impl) this.owner).database;
                v4.r_2 query = (v4.r_2) this.argument;
                Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

                String value;
                try {
                    // A missing row and a NULL first column both return null, so the caller cannot
                    // tell them apart.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = cursor.getString(0);
                    } else {
                        value = null;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }


                return value;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 2 leaves release() out of call(), so only it calls release() here. Kinds 0, 4 and default
        // already call it in call().
        switch (this.kind) {
            case 2:
                ((v4.r_2)this.argument).release();
                // Returning skips super.finalize(), which is Object's empty method because this
                // class extends nothing else.
                return;
            default:
                super.finalize();
        }
    }
}
