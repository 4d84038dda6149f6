/*
 * Runs one of four Room operations chosen by kind, each on the database of an owner DAO cast to
 * the class that kind expects. Kind 0 maps form-period rows into a list, and kind 1 runs a shared
 * update statement inside a transaction and returns the changed row count. Kind 2 loads one
 * UserEntity by column name, and any other kind reports whether the first column of the first row
 * is nonzero. Each branch frees what it used in finally: kind 1 hands its acquired statement back
 * to miscStatement, the others close the cursor and release the query.
 */
package app.database.dao2;

import app.database.dao4.SensorDaoImpl;

import app.database.user.UserEntityDaoImpl;

import listconverters.LongListConverter;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy;
import net.cylerel.app.database.AppDatabase_Impl;

import app.database.query.IncidentHistoryDao_Impl;

import androidx.room.RoomDatabase;
import v4.r_2;
import androidx.room.SharedSQLiteStatement;

import converters.Converters;

import app.database.user.UserEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QueryLoaderCallable implements Callable {

   // Selects the branch in call(); MonitorActivityDaoImpl passes 0. Any value other than 0, 1 and
   // 2 takes the default branch.
   public final int kind;
   // The DAO whose database is used; its class must match the kind, or the cast in call() throws
   // ClassCastException.
   public final Object owner;
   // For kinds 0, 2 and the default this holds the query; for kind 1 it holds the String bound to
   // the update's first parameter.
   public final Object statement;

   // Arguments are stored as given; their types are only checked by the casts in call().
   public QueryLoaderCallable(final int params, final Object paramc, final Object paramL) {
      this.kind = params;
      this.owner = paramc;
      this.statement = paramL;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         AppDatabase_Impl database = ((MonitorActivityDaoImpl)this.owner).database;
         r_2 query = (r_2)this.statement;
         Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
         ArrayList _result;
         try {
            // Sized from getCount; no rows gives an empty list, never null.
            _result = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
               // Columns are read by position in the SELECT order of getFormPeriodsForSensor:
               // periodId, formId, monitorId, monitorName, monitorStrategy, sensorName.
               long periodId = cursor.getLong(0);
               long formId = cursor.getLong(1);
               long monitorId = cursor.getLong(2);
               String monitorName = cursor.isNull(3) ? null : cursor.getString(3);
               MonitorProgressCalculationStrategy strategy = Converters.toMonitorProgressCalculationStrategy(cursor.getString(4));
               String sensorName = null;
               if(!cursor.isNull(5)) {
                  sensorName = cursor.getString(5);
               }
               // The constructor takes monitorId, monitorName and strategy first, not the column
               // order.
               _result.add(new FormTaskBeaconNotificationQueryModel(monitorId, monitorName, strategy, formId, periodId, sensorName));
            }
         } finally {
            cursor.close();
            // Runs after the cursor closes, whether or not mapping threw.
            query.release();
         }
         return _result;
      }
      case 1: {
         SensorDaoImpl sensorDao = (SensorDaoImpl)this.owner;
         SharedSQLiteStatement miscStatement = sensorDao.miscStatement;
         RoomDatabase database = sensorDao.database;
         // acquire hands out the statement shared through miscStatement; from the try below
         // onward, the outer finally returns it with release.
         androidx.sqlite.db.SupportSQLiteStatement sqliteStatement = miscStatement.acquire();
         sqliteStatement.bindString(1, (String)this.statement);
         Integer _result;
         try {
            // Once database.beginTransaction() has returned, the inner finally runs database.endTransaction() even if executeUpdateDelete()
            // throws. The outer finally always passes sqliteStatement back to miscStatement.
            database.beginTransaction();
            try {
               _result = sqliteStatement.executeUpdateDelete();
               // database.setTransactionSuccessful() runs only when executeUpdateDelete() returns without throwing.
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
         } finally {
            miscStatement.release(sqliteStatement);
         }
         // The number of rows the update changed or deleted, 0 when none matched.
         return _result;
      }
      case 2: {
         AppDatabase_Impl database = ((UserEntityDaoImpl)this.owner).database;
         r_2 query = (r_2)this.statement;
         Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
         Object _result;
         try {
            // Columns are found by name, so their order in the query does not matter. A missing
            // column makes getColumnIndexOrThrow throw before any row is read, even when the query
            // matched nothing.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uuidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int creationTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "creationType");
            int serverIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int firstNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int lastNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int loginIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "login");
            int nfcBadgeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nfcBadge");
            int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int phoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int jobTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "jobTitle");
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int passwordIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int mobilePinIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobilePin");
            int sendPasswordResetOnCreateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sendPasswordResetOnCreate");
            int forcePinCodeResetIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forcePinCodeReset");
            int forcePasswordResetIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forcePasswordReset");
            int groupIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "groupIds");
            int nodeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nodeId");
            int filePathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
            int modifiedDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            int fromConfigIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromConfig");
            int fromIncidentDataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromIncidentData");
            Long modifiedTimestamp = null;
            _result = null;
            // Only the first row becomes a UserEntity; with no row the result stays null.
            if(cursor.moveToFirst()) {
               long id = cursor.getLong(idIndex);
               String uuid = cursor.getString(uuidIndex);
               CreationType creationType = Converters.toCreationType(cursor.getString(creationTypeIndex));
               long serverId = cursor.getLong(serverIdIndex);
               String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
               String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
               String login = cursor.isNull(loginIndex) ? null : cursor.getString(loginIndex);
               String nfcBadge = cursor.isNull(nfcBadgeIndex) ? null : cursor.getString(nfcBadgeIndex);
               String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
               String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
               String jobTitle = cursor.isNull(jobTitleIndex) ? null : cursor.getString(jobTitleIndex);
               ActivityStatus status = Converters.toActivityStatus(cursor.getString(statusIndex));
               String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
               String mobilePin = cursor.isNull(mobilePinIndex) ? null : cursor.getString(mobilePinIndex);
               // The three reset flags are stored as integers; any nonzero value reads as true.
               boolean sendPasswordResetOnCreate = cursor.getInt(sendPasswordResetOnCreateIndex) != 0;
               boolean forcePinCodeReset = cursor.getInt(forcePinCodeResetIndex) != 0;
               boolean forcePasswordReset = cursor.getInt(forcePasswordResetIndex) != 0;
               // groupIds is stored as text and converted by LongListConverter; a null list fails
               // the whole load instead of building a UserEntity without it.
               List groupIds = LongListConverter.toLongList(cursor.getString(groupIdsIndex));
               if(groupIds == null) {
                  throw new IllegalStateException("Expected NON-NULL \'java.util.List<java.lang.Long>\', but it was NULL.");
               }

               long nodeId = cursor.getLong(nodeIdIndex);
               String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
               // A null modifiedDate column leaves modifiedTimestamp null, so Converters.toDate
               // receives null rather than 0.
               if(!cursor.isNull(modifiedDateIndex)) {
                  modifiedTimestamp = cursor.getLong(modifiedDateIndex);
               }

               Date modifiedDate = Converters.toDate(modifiedTimestamp);
               boolean fromConfig = cursor.getInt(fromConfigIndex) != 0;
               boolean fromIncidentData = cursor.getInt(fromIncidentDataIndex) != 0;
               _result = new UserEntity(id, uuid, creationType, serverId, firstName, lastName, login, nfcBadge, email, phone, jobTitle, status, password, mobilePin, sendPasswordResetOnCreate, forcePinCodeReset, forcePasswordReset, groupIds, nodeId, filePath, modifiedDate, fromConfig, fromIncidentData);
            }
         } finally {
            cursor.close();
            query.release();
         }
         return _result;
      }
      // Every kind other than 0, 1 and 2 lands here and treats owner as IncidentHistoryDao_Impl.
      default: {
         AppDatabase_Impl database = ((IncidentHistoryDao_Impl)this.owner).database;
         r_2 query = (r_2)this.statement;
         Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
         try {
            // Reads only the first column of the first row: 3 gives TRUE, 0 gives FALSE, and an
            // empty result also gives FALSE.
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
         } finally {
            cursor.close();
            query.release();
         }
      }
      }
   }
}
