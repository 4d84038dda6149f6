package app.database.dao;

/* held until the DAO that builds this is in the build
import app.database.callables.DatabaseDaoHolder;
*/
import app.database.callables.IncidentEntity;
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

/**
 * Runs one DAO operation chosen by id. Ids 0 and 1 insert inside beginTransaction()/endTransaction(), id 2 lists remote
 * operations, and any other id reads one timestamp.
 */
public final class MapFloorUpsertCallable implements Callable {
   // Selects which DAO operation call() runs on the owner and argument.
   public final int id;
   public final Object owner;
   public final Object argument;

   public MapFloorUpsertCallable(int id, Object owner, Object argument) {
      this.id = id;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch (this.id) {
         /* held until the DAO that builds this is in the build
         case 2: {
            RemoteOperationDao2 dao = (RemoteOperationDao2)this.owner;
            // The query is released in finalize() for this case.
            Cursor cursor = androidx.room.util.DBUtil.query(dao.database, (v4.r_2)this.argument, false);

            ArrayList list;
            try {
               // Indexes are resolved by name once, before the loop, so the SELECT column order
               // does not matter.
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
                  String uuid = cursor.getString(uuidIndex);
                  String tenantId = cursor.getString(tenantIdIndex);
                  long userId = cursor.getLong(userIdIndex);
                  String identifier = cursor.getString(identifierIndex);
                  RemoteOperationSource source = RemoteOperationDao2.toRemoteOperationSource(dao, cursor.getString(sourceIndex));
                  RemoteOperationType type = Converters.toRemoteOperationType(cursor.getString(typeIndex));
                  RemoteOperationStatus status = RemoteOperationDao2.toRemoteOperationStatus(dao, cursor.getString(statusIndex));
                  Long createdDateValue = cursor.isNull(createdDateIndex) ? null : Long.valueOf(cursor.getLong(createdDateIndex));
                  Date createdDate = Converters.fromTimestamp(createdDateValue);
                  // createdDate is required. A NULL column or a null conversion aborts the whole
                  // read with IllegalStateException.
                  if (createdDate == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  String payload = cursor.getString(payloadIndex);
                  int retryCount = cursor.getInt(retryCountIndex);
                  list.add(new RemoteOperation(uuid, tenantId, userId, identifier, source, type, status, createdDate, payload, retryCount));
               }
            } finally {
               // release() is not called here; for id 2, finalize() calls it.
               cursor.close();
            }

            return list;
         }
         */
         default: {
             /* held until the DAO that builds this is in the build
            AppDatabase_Impl database = ((TimelineDao)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            Object result;
            try {
               result = null;
               // No rows returns null. A NULL first column passes null to
               // Converters.fromTimestamp.
               if (cursor.moveToFirst()) {
                  Long timestamp;
                  if (cursor.isNull(0)) {
                     timestamp = null;
                  } else {
                     timestamp = cursor.getLong(0);
                  }

                  result = Converters.fromTimestamp(timestamp);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
             */
             throw new IllegalStateException(); // the DAO of this kind is not in the build yet
         }
         /* held until the DAO that builds this is in the build
         case 1: {
            DatabaseDaoHolder holder = (DatabaseDaoHolder)this.owner;
            androidx.room.RoomDatabase database = holder.database;
            // beginTransaction() precedes the insert and endTransaction() runs in finally. setTransactionSuccessful() is reached only if f returns
            // without throwing.
            database.beginTransaction();

            Long rowId;
            try {
               rowId = holder.incidentInsertionAdapter.f((IncidentEntity)this.argument);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return rowId;
         }
         */
         case 0: {
            MapDaoImpl dao = (MapDaoImpl)this.owner;
            androidx.room.RoomDatabase database = dao.database;
            // Same beginTransaction()/setTransactionSuccessful()/endTransaction() order as case 1; the MapFloorEntity goes through updateAdapter.
            database.beginTransaction();

            Long rowId;
            try {
               rowId = dao.updateAdapter.insertAndReturnId((MapFloorEntity)this.argument);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return rowId;
         }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Only id 2 defers release() until here.
      if (this.id == 2) {
         ((v4.r_2)this.argument).release();
      } else {
         super.finalize();
      }

   }
}
