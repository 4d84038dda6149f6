package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import listconverters.LongListConverter;
import app.content.query.ContentQueryModel;
/* held until the DAO that builds this is in the build
import app.database.bridge.IncidentContentDaoImpl;
*/
import converters.Converters;
import app.database.query.IncidentHistoryDao_Impl;
import app.database.remoteoperation.RemoteOperationDao2;
/* held until the DAO that builds this is in the build
import app.database.remoteoperation.RemoteOperationKey;
*/
/* held until the DAO that builds this is in the build
import app.monitor.dao.MonitorPeriodDaoImpl;
*/
import app.monitor.dao.OnSiteBelnoRixQueryModel;
import app.monitor.dao4.OnSiteHistoryDaoImpl;
import app.sensor2.SensorDaoImpl2;
import app.sensor2.SensorSummaryQueryModel;
import net.cylerel.app.core.enums.ActivityStatus;
import net.cylerel.app.core.enums.activity.ActivityType;
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;
import net.cylerel.app.core.enums.configuration.monitor.MonitorRepeat;
import net.cylerel.app.core.enums.configuration.sensor.SensorType;
import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.database.AppDatabase_Impl;

/**
 * Runs one DAO operation chosen by id. The owner and argument must match the casts in that id's
 * case, or call() throws ClassCastException.
 */
public final class MapQueryCallable implements Callable {
   // Selects which DAO operation call() runs on the owner and argument.
   public final int id;
   public final Object owner;
   public final Object argument;

   public MapQueryCallable(int id, Object owner, Object argument) {
      this.id = id;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch (this.id) {
         // Reads only the first column of the first row. With no rows the result stays null and
         // Converters.fromTimestamp is never called.
         case 5: {
            AppDatabase_Impl database = ((OnSiteHistoryDaoImpl)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            Object result;
            try {
               result = null;
               if (cursor.moveToFirst()) {
                  Long timestamp;
                  // Checked first so that a NULL column hands null to Converters.fromTimestamp,
                  // not a numeric value from getLong.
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
         }
         // Handles every id that has no case of its own, so the owner must then be a
         // SensorDaoImpl2. With no rows it returns null.
         default: {
            AppDatabase_Impl database = ((SensorDaoImpl2)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            Object result;
            try {
               result = null;
               if (cursor.moveToFirst()) {
                  // Columns are read by position, so the query's SELECT must list them in order 0
                  // to 17. Columns 0, 1, 2, 7, 16 and 17 are read with no NULL check.
                  long column0 = cursor.getLong(0);
                  String column1 = cursor.getString(1);
                  long column2 = cursor.getLong(2);
                  String column3 = cursor.isNull(3) ? null : cursor.getString(3);
                  String column4 = cursor.isNull(4) ? null : cursor.getString(4);
                  String column5 = cursor.isNull(5) ? null : cursor.getString(5);
                  String column6 = cursor.isNull(6) ? null : cursor.getString(6);
                  SensorType sensorType = Converters.toSensorType(cursor.getString(7));
                  Double column8 = cursor.isNull(8) ? null : Double.valueOf(cursor.getDouble(8));
                  Double column9 = cursor.isNull(9) ? null : Double.valueOf(cursor.getDouble(9));
                  Long column10 = cursor.isNull(10) ? null : Long.valueOf(cursor.getLong(10));
                  String column11 = cursor.isNull(11) ? null : cursor.getString(11);
                  Integer column12 = cursor.isNull(12) ? null : Integer.valueOf(cursor.getInt(12));
                  Integer column13 = cursor.isNull(13) ? null : Integer.valueOf(cursor.getInt(13));
                  String column14 = cursor.isNull(14) ? null : cursor.getString(14);
                  Float column15 = cursor.isNull(15) ? null : Float.valueOf(cursor.getFloat(15));
                  ActivityStatus status = Converters.toActivityStatus(cursor.getString(16));
                  // Stored as an integer; any nonzero value becomes true.
                  boolean column17 = cursor.getInt(17) != 0;
                  // Argument order differs from column order: column1 is passed sixth, after
                  // column5. Check the constructor before changing the SELECT.
                  result = new SensorSummaryQueryModel(column0, column2, column3, column4, column5, column1, column6, sensorType, column8, column9, column10, column11, column12, column13, column14, column15, status, column17);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
         case 4: {
            AppDatabase_Impl database = ((IncidentHistoryDao_Impl)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            // A return inside try still runs the finally block, so the cursor is closed on every
            // path.
            try {
               if (cursor.moveToFirst()) {
                  return Integer.valueOf(cursor.getInt(0));
               }

               // No rows gives 0, not null, so callers always receive a non-null Integer.
               return Integer.valueOf(0);
            } finally {
               cursor.close();
               query.release();
            }
         }
         /* held until the DAO that builds this is in the build
         case 3: {
            AppDatabase_Impl database = ((IncidentContentDaoImpl)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            ArrayList list;
            try {
               // Sized from the row count. An empty result gives an empty list, never null.
               list = new ArrayList(cursor.getCount());

               while(true) {
                  if (!cursor.moveToNext()) {
                     break;
                  }

                  String column0;
                  if (cursor.isNull(0)) {
                     column0 = null;
                  } else {
                     column0 = cursor.getString(0);
                  }

                  // Columns 1 and 2 go through the converters with no NULL check; only columns 0
                  // and 3 may be NULL.
                  ContentItemType type = Converters.toContentItemType(cursor.getString(1));
                  ContentStatus status = Converters.toContentStatus(cursor.getString(2));
                  String column3;
                  if (cursor.isNull(3)) {
                     column3 = null;
                  } else {
                     column3 = cursor.getString(3);
                  }

                  list.add(new ContentQueryModel(type, column0, column3, status));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
         */
         /* held until the DAO that builds this is in the build
         case 2: {
            RemoteOperationDao2 dao = (RemoteOperationDao2)this.owner;
            androidx.room.RoomDatabase database = dao.database;
            // beginTransaction() comes before the insert and endTransaction() runs in finally. setTransactionSuccessful() is reached only if f
            // returns without throwing.
            database.beginTransaction();

            Long rowId;
            try {
               rowId = dao.insertionAdapter.insertAndReturnId((RemoteOperationKey)this.argument);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return rowId;
         }
         */
         /* held until the DAO that builds this is in the build
         case 1: {
            AppDatabase_Impl database = ((MonitorPeriodDaoImpl)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            ArrayList list;
            try {
               // Indexes are looked up by name once, before the loop, so this case does not depend
               // on the SELECT column order.
               int endDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
               int monitorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "monitorId");
               int periodIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "periodId");
               int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int locationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "location");
               int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int monitorRepeatIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "monitorRepeat");
               int kpiReachedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kpiReached");
               int minimumKpiIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minimumKpi");
               int startDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
               int periodCompleteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "periodComplete");
               int sensorIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sensorIds");
               int expectedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expected");
               int doneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "done");
               int totalSensorsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalSensors");
               int pendingSensorsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pendingSensors");
               int onSiteSensorsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "onSiteSensors");
               int offSiteSensorsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offSiteSensors");
               list = new ArrayList(cursor.getCount());

               while(true) {
                  if (!cursor.moveToNext()) {
                     break;
                  }

                  Long endDateValue;
                  if (cursor.isNull(endDateIndex)) {
                     endDateValue = null;
                  } else {
                     endDateValue = cursor.getLong(endDateIndex);
                  }

                  Date endDate = Converters.fromTimestamp(endDateValue);
                  Long monitorId;
                  if (cursor.isNull(monitorIdIndex)) {
                     monitorId = null;
                  } else {
                     monitorId = cursor.getLong(monitorIdIndex);
                  }

                  Long periodId;
                  if (cursor.isNull(periodIdIndex)) {
                     periodId = null;
                  } else {
                     periodId = cursor.getLong(periodIdIndex);
                  }

                  String name;
                  if (cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  String location;
                  if (cursor.isNull(locationIndex)) {
                     location = null;
                  } else {
                     location = cursor.getString(locationIndex);
                  }

                  ActivityType type = Converters.toActivityType(cursor.getString(typeIndex));
                  MonitorActivityPeriodStatus status = Converters.toMonitorActivityPeriodStatus(cursor.getString(statusIndex));
                  MonitorRepeat monitorRepeat = Converters.toMonitorRepeat(cursor.getString(monitorRepeatIndex));
                  boolean kpiReached;
                  // Any nonzero integer counts as reached.
                  if (cursor.getInt(kpiReachedIndex) != 0) {
                     kpiReached = true;
                  } else {
                     kpiReached = false;
                  }

                  // minimumKpi, expected and done are read with no NULL check.
                  int minimumKpi = cursor.getInt(minimumKpiIndex);
                  Long startDateValue;
                  if (cursor.isNull(startDateIndex)) {
                     startDateValue = null;
                  } else {
                     startDateValue = cursor.getLong(startDateIndex);
                  }

                  Date startDate = Converters.fromTimestamp(startDateValue);
                  Integer periodComplete;
                  if (cursor.isNull(periodCompleteIndex)) {
                     periodComplete = null;
                  } else {
                     periodComplete = cursor.getInt(periodCompleteIndex);
                  }

                  // This is the only converted value checked for null. A null list throws
                  // IllegalStateException and drops every row already read.
                  List sensorIds = LongListConverter.toLongList(cursor.getString(sensorIdsIndex));
                  if (sensorIds == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.Long>', but it was NULL.");
                  }

                  int expected = cursor.getInt(expectedIndex);
                  int done = cursor.getInt(doneIndex);
                  Integer totalSensors;
                  if (cursor.isNull(totalSensorsIndex)) {
                     totalSensors = null;
                  } else {
                     totalSensors = cursor.getInt(totalSensorsIndex);
                  }

                  Integer pendingSensors;
                  if (cursor.isNull(pendingSensorsIndex)) {
                     pendingSensors = null;
                  } else {
                     pendingSensors = cursor.getInt(pendingSensorsIndex);
                  }

                  Integer onSiteSensors;
                  if (cursor.isNull(onSiteSensorsIndex)) {
                     onSiteSensors = null;
                  } else {
                     onSiteSensors = cursor.getInt(onSiteSensorsIndex);
                  }

                  Integer offSiteSensors;
                  if (cursor.isNull(offSiteSensorsIndex)) {
                     offSiteSensors = null;
                  } else {
                     offSiteSensors = cursor.getInt(offSiteSensorsIndex);
                  }

                  list.add(new OnSiteBelnoRixQueryModel(name, location, kpiReached, minimumKpi, startDate, endDate, type, status, monitorRepeat, periodId, monitorId, expected, done, totalSensors, pendingSensors, onSiteSensors, offSiteSensors, periodComplete, sensorIds));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
         */
         case 0: {
            AppDatabase_Impl database = ((MapDaoImpl)this.owner).database;
            v4.r_2 query = (v4.r_2)this.argument;
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

            try {
               // Returns null both when there are no rows and when the first column is NULL, so
               // callers cannot tell those cases apart.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  return Long.valueOf(cursor.getLong(0));
               }

               return null;
            } finally {
               cursor.close();
               query.release();
            }
         }
      }
   }
}
