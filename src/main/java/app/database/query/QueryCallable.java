/*
 * Runs one of three Room queries when called, chosen by an integer id fixed at construction. It
 * casts the stored DAO object to the matching implementation to reach its database. Each branch
 * opens a cursor through DBUtil.query and reads the first column. In a finally block it closes the
 * cursor and releases the query, so the query is released even when reading throws.
 */
package app.database.query;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.monitor.dao4.MonitorActivityDaoImpl;
import app.sensor2.SensorDaoImpl2;
import converters.Converters;
import androidx.room.util.DBUtil;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.RoomSQLiteQuery;

public final class QueryCallable implements Callable {
   public final int $id;
   public final Object $dao;
   public final RoomSQLiteQuery $query;

   public QueryCallable(Object dao, RoomSQLiteQuery query, int id) {
      this.$id = id;
      this.$dao = dao;
      this.$query = query;
   }

   @Override
   public final Object call() {
      // $id selects which DAO query this callable runs
      switch (this.$id) {
         // Id 0 reads the first row's first column as a nullable Long and converts it with
         // Converters.fromLong; when there are no rows, the result stays null.
         case 0: {
            AppDatabase_Impl database = ((IncidentHistoryDao_Impl) this.$dao).database;
            RoomSQLiteQuery query = this.$query;
            Cursor cursor = DBUtil.query(database, query, false);
            Object result = null;

            try {
               if (cursor.moveToFirst()) {
                  Long value = null;
                  if (!cursor.isNull(0)) {
                     value = cursor.getLong(0);
                  }

                  result = Converters.fromLong(value);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
         case 1: {
            AppDatabase_Impl database = ((MonitorActivityDaoImpl) this.$dao).database;
            RoomSQLiteQuery query = this.$query;
            Cursor cursor = DBUtil.query(database, query, false);

            try {
               // Returns null both for an empty result and for a SQL NULL in the first column.
               return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            } finally {
               cursor.close();
               query.release();
            }
         }
         // Any other id, including negative ones, lands here; it gathers the first column of every
         // row, and an empty result yields an empty list, not null.
         default: {
            AppDatabase_Impl database = ((SensorDaoImpl2) this.$dao).database;
            RoomSQLiteQuery query = this.$query;
            Cursor cursor = DBUtil.query(database, query, false);
            ArrayList list;

            try {
               // Presized to the row count so that the list does not grow while it is filled.
               list = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  list.add(Long.valueOf(cursor.getLong(0)));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return list;
         }
      }
   }
}
