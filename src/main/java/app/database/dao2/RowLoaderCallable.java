package app.database.dao2;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.ConfigEntityType;
import net.cylerel.app.database.AppDatabase_Impl;

import v4.r_2;

import converters.Converters;

import app.network.api.MoshiJson;

/* held until the DAO that builds this is in the build
import app.state.ContentWrapper;
import app.state.StateRevision;
import kotlin.collections.EmptyList;
*/

/**
 * kind picks the query shape. 0 reads the last scan date for a MonitorActivityDaoImpl owner; any
 * other value reads a StateRevision row for a ContentWrapper owner. A mismatched owner fails its
 * cast with ClassCastException.
 */
public final class RowLoaderCallable implements Callable<Object> {

   public final int kind;
   public final Object owner;
   public final r_2 statement;

   /**
    * Arguments arrive as owner, statement, kind, while the fields list kind first.
    */
   public RowLoaderCallable(Object param1, r_2 param2, int param3) {
      this.kind = param3;
      this.owner = param1;
      this.statement = param2;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         AppDatabase_Impl database = ((MonitorActivityDaoImpl)this.owner).database;
         Cursor dbCursor = androidx.room.util.DBUtil.query(database, this.statement, false);
         Object _result;
         try {
            Long scanTimestamp = null;
            _result = null;
            // No row gives null; a row with a null date still passes null to Converters.toDate.
            if(dbCursor.moveToFirst()) {
               if(!dbCursor.isNull(0)) {
                  scanTimestamp = dbCursor.getLong(0);
               }
               _result = Converters.toDate(scanTimestamp);
            }
         } finally {
            dbCursor.close();
            this.statement.release();
         }
         return _result;
      }
      /* held until the DAO that builds this is in the build
      default: {
         AppDatabase_Impl database = ((ContentWrapper)this.owner).database;
         Cursor cu = androidx.room.util.DBUtil.query(database, this.statement, false);
         Object _result;
         try {
            // All fifteen index lookups run before the row check, even when the query returns no
            // row.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "id");
            int tenantIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "tenantId");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "userId");
            int lookupRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "lookupRevision");
            int globalRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "globalRevision");
            int configRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "configRevision");
            int activityRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "activityRevision");
            int eventRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "eventRevision");
            int statusRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "statusRevision");
            int incidentRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "incidentRevision");
            int incidentDataRevisionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "incidentDataRevision");
            int processedConfigTypesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "processedConfigTypes");
            int lastActivitySyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "lastActivitySyncDate");
            int lastIncidentSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "lastIncidentSyncDate");
            int lastStatusSyncDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cu, "lastStatusSyncDate");
            Long lastStatusSyncTimestamp = null;
            _result = null;
            if(cu.moveToFirst()) {
               long id = cu.getLong(idIndex);
               String tenantId = cu.getString(tenantIdIndex);
               long userId = cu.getLong(userIdIndex);
               Integer lookupRevision = cu.isNull(lookupRevisionIndex) ? null : Integer.valueOf(cu.getInt(lookupRevisionIndex));
               Integer globalRevision = cu.isNull(globalRevisionIndex) ? null : Integer.valueOf(cu.getInt(globalRevisionIndex));
               Integer configRevision = cu.isNull(configRevisionIndex) ? null : Integer.valueOf(cu.getInt(configRevisionIndex));
               Integer activityRevision = cu.isNull(activityRevisionIndex) ? null : Integer.valueOf(cu.getInt(activityRevisionIndex));
               Integer eventRevision = cu.isNull(eventRevisionIndex) ? null : Integer.valueOf(cu.getInt(eventRevisionIndex));
               Integer statusRevision = cu.isNull(statusRevisionIndex) ? null : Integer.valueOf(cu.getInt(statusRevisionIndex));
               Integer incidentRevision = cu.isNull(incidentRevisionIndex) ? null : Integer.valueOf(cu.getInt(incidentRevisionIndex));
               Integer incidentDataRevision = cu.isNull(incidentDataRevisionIndex) ? null : Integer.valueOf(cu.getInt(incidentDataRevisionIndex));

               String processedConfigTypesJson = cu.getString(processedConfigTypesIndex);
               List processedConfigTypes;
               // A null processedConfigTypes column skips the JSON parse and uses EmptyList.INSTANCE
               // instead.
               if(processedConfigTypesJson == null) {
                  processedConfigTypes = EmptyList.INSTANCE;
               } else {
                  processedConfigTypes = MoshiJson.fromJsonList(ConfigEntityType.class, processedConfigTypesJson);
               }

               // A null list from the parser fails the whole load rather than returning a partial
               // StateRevision.
               if(processedConfigTypes == null) {
                  throw new IllegalStateException("Expected NON-NULL \'java.util.List<net.cylerel.app.core.enums.ConfigEntityType>\', but it was NULL.");
               }

               // The three sync dates keep a null column as null before conversion, so an absent
               // date is not read as 0.
               Date lastActivitySyncDate = Converters.toDate(cu.isNull(lastActivitySyncDateIndex) ? null : Long.valueOf(cu.getLong(lastActivitySyncDateIndex)));
               Date lastIncidentSyncDate = Converters.toDate(cu.isNull(lastIncidentSyncDateIndex) ? null : Long.valueOf(cu.getLong(lastIncidentSyncDateIndex)));
               if(!cu.isNull(lastStatusSyncDateIndex)) {
                  lastStatusSyncTimestamp = cu.getLong(lastStatusSyncDateIndex);
               }

               Date lastStatusSyncDate = Converters.toDate(lastStatusSyncTimestamp);
               _result = new StateRevision(id, tenantId, userId, lookupRevision, globalRevision, configRevision, activityRevision, eventRevision, statusRevision, incidentRevision, incidentDataRevision, processedConfigTypes, lastActivitySyncDate, lastIncidentSyncDate, lastStatusSyncDate);
            }
         } finally {
            cu.close();
            // The statement is released after the first call, so each instance is single-use.
            this.statement.release();
         }
         return _result;
      }
      */
      default:
         throw new IllegalStateException(); // the DAO of this kind is not in the build yet
      }
   }
}
