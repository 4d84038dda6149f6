package app.database.dao;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
/* held until the DAO that builds this is in the build
import app.monitor.dao2.ReportEntity;
*/
/* held until the DAO that builds this is in the build
import app.monitor.dao2.TimelineDao;
*/

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import converters.Converters;
import app.database.remoteoperation.RemoteOperation;
import app.database.remoteoperation.RemoteOperationDao2;
import net.cylerel.app.core.enums.RemoteOperationSource;
import net.cylerel.app.core.enums.RemoteOperationStatus;
import net.cylerel.app.core.enums.RemoteOperationType;
import net.cylerel.app.database.AppDatabase_Impl;
import java.util.List;

/**
 * Runs one DAO operation chosen by id. Case 2 leaves release() on its query to finalize(); the other
 * read case calls release() in its own finally block.
 */
public final class RemoteOperationCallable implements Callable {
   // Selects which DAO operation call() runs on the owner and argument.
   public final int id;
   public final Object owner;
   public final Object argument;

   public RemoteOperationCallable(int id, Object owner, Object argument) {
      this.id = id;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch (this.id) {
         case 0: {
            MapDaoImpl dao = (MapDaoImpl)this.owner;
            androidx.room.RoomDatabase database = dao.database;
            // beginTransaction() precedes the insert and endTransaction() runs in finally. setTransactionSuccessful() is reached only if insertAndReturnId returns
            // without throwing.
            database.beginTransaction();

            Long rowId;
            try {
               rowId = dao.mapConfigAdapter.insertAndReturnId((MapConfigEntity)this.argument);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return rowId;
         }
         /* held until the DAO that builds this is in the build
         case 1: {
            DatabaseDaoHolder holder = (DatabaseDaoHolder)this.owner;
            androidx.room.RoomDatabase database = holder.database;
            database.beginTransaction();

            List result;
            try {
               // The whole list goes through one g() call between beginTransaction() and endTransaction(). If g throws, setTransactionSuccessful() is
               // skipped.
               result = holder.batchInsertionAdapter.g((ArrayList)this.argument);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return result;
         }
         */
         /* held until the DAO that builds this is in the build
         case 2: {
            RemoteOperationDao2 dao = (RemoteOperationDao2)this.owner;
            // The query is released in finalize() for this case.
            Cursor cursor = androidx.room.util.DBUtil.query(dao.database, (v4.r_2)this.argument, false);

            ArrayList list;
            try {
               // Columns are found by name once, before the loop, so the SELECT may list them in
               // any order.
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
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  // uuid, tenantId, identifier, source, type, status and payload are read with no
                  // NULL check.
                  String uuid = cursor.getString(uuidIndex);
                  String tenantId = cursor.getString(tenantIdIndex);
                  long userId = cursor.getLong(userIdIndex);
                  String identifier = cursor.getString(identifierIndex);
                  RemoteOperationSource source = RemoteOperationDao2.toRemoteOperationSource(dao, cursor.getString(sourceIndex));
                  RemoteOperationType type = Converters.toRemoteOperationType(cursor.getString(typeIndex));
                  RemoteOperationStatus status = RemoteOperationDao2.toRemoteOperationStatus(dao, cursor.getString(statusIndex));
                  Long createdDateValue = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                  Date createdDate = Converters.fromTimestamp(createdDateValue);
                  // createdDate is required. A NULL column or a null conversion throws
                  // IllegalStateException and discards the list, but finally still closes the
                  // cursor.
                  if (createdDate == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  String payload = cursor.getString(payloadIndex);
                  int retryCount = cursor.getInt(retryCountIndex);
                  list.add(new RemoteOperation(uuid, tenantId, userId, identifier, source, type, status, createdDate, payload, retryCount));
               }
            } finally {
               // Unlike the other read cases, release() is not called here; finalize() calls it for id
               // 2.
               cursor.close();
            }

            return list;
         }
         // Handles every id above 2. It reads at most one ReportEntity and returns null when there
         // are no rows.
         */
         default: {
             /* held until the DAO that builds this is in the build
            AppDatabase_Impl database = ((TimelineDao)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            Object result;
            try {
               result = null;
               if (cursor.moveToFirst()) {
                  // Read by position, so the SELECT must list columns 0 to 11 in this order.
                  long column0 = cursor.getLong(0);
                  long column1 = cursor.getLong(1);
                  Long column2 = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                  long column3 = cursor.getLong(3);
                  String column4 = cursor.isNull(4) ? null : cursor.getString(4);
                  long column5 = cursor.getLong(5);
                  long column6 = cursor.getLong(6);
                  String column7 = cursor.isNull(7) ? null : cursor.getString(7);
                  String column8 = cursor.getString(8);
                  Long column9 = cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9));
                  Date date = Converters.fromTimestamp(column9);
                  // Column 9 is required. A NULL value or a null conversion throws
                  // IllegalStateException.
                  if (date == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  long column10 = cursor.getLong(10);
                  int column11 = cursor.getInt(11);
                  // Argument order differs from column order. Match each argument to the
                  // ReportEntity constructor before reordering anything.
                  result = new ReportEntity(column0, date, column10, column5, column6, column7, column3, column1, column2, column4, column8, column11);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
             */
             throw new IllegalStateException(); // the DAO of this kind is not in the build yet
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Only id 2 acts here. finalize() runs at garbage collection, at an unpredictable time and
      // possibly never, so release() for that query is deferred until then.
      if (this.id == 2) {
         ((v4.r_2)this.argument).release();
      } else {
         super.finalize();
      }

   }
}
