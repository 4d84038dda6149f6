package app.sync.dao;

/* held until the DAO that builds this is in the build
import app.dao.FormPageReportDaoImpl;
import app.dao.IncidentEntity;
*/
import converters.Converters;

/* held until the DAO that builds this is in the build
import app.monitor.activity2.ActivityMonitorDaoImpl;
import app.monitor.activity2.MonitorActivityEntity;
*/

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.CreationType;
import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import v4.r_2;

/**
 * Three unrelated tasks share one Callable. kind decides how owner and argument are cast, so a
 * mismatched pair fails with ClassCastException.
 */
public final class DaoTask implements Callable<Object> {
  // selects which of the three tasks call() runs
  public final int kind;
  public final Object owner;
  public final Object argument;

  public DaoTask(int kind, Object owner, Object argument) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public Object call() throws Exception {
    switch (kind) {
      case 0: {
        final SyncOperationDao_Impl __db = (SyncOperationDao_Impl) owner;
        final RoomDatabase database = __db.database;
        database.beginTransaction();
        try {
          final Long _result = __db.insertionAdapter.insertAndReturnId((SyncOperationEntity) argument);
          // Reached only if the insert returns normally. The finally call runs either way.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
      /* held until the DAO that builds this is in the build
      case 1: {
        final AppDatabase_Impl database = ((ActivityMonitorDaoImpl) owner).database;
        final r_2 query = (r_2) argument;
        final Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        Object result = null;
        try {
          // No row leaves result null.
          if (cursor.moveToFirst()) {
            // Columns are read by fixed position 0 to 14, so the query passed as argument must
            // return them in exactly this order.
            final boolean flag = cursor.getInt(9) != 0;
            final CreationType creationType = Converters.toCreationType(cursor.getString(10));
            final String text = cursor.isNull(11) ? null : cursor.getString(11);
            final Date firstDate = Converters.toDate(cursor.isNull(12) ? null : Long.valueOf(cursor.getLong(12)));
            final Date secondDate = Converters.toDate(cursor.isNull(13) ? null : Long.valueOf(cursor.getLong(13)));
            final Date thirdDate = Converters.toDate(cursor.isNull(14) ? null : Long.valueOf(cursor.getLong(14)));
            result = new MonitorActivityEntity(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2),
                    cursor.getLong(3), cursor.getLong(4), cursor.getLong(5), cursor.getLong(6),
                    cursor.getLong(7), cursor.getLong(8), flag, creationType, text,
                    firstDate, secondDate, thirdDate);
          }
        } finally {
          cursor.close();
          // Runs after the cursor closes, even when reading fails.
          query.release();
        }
        return result;
      }
      */
      // Every kind other than 0 and 1 lands here and expects a FormPageReportDaoImpl with an
      // IncidentEntity.
      default: {
        /* held until the DAO that builds this is in the build
        final FormPageReportDaoImpl __db = (FormPageReportDaoImpl) owner;
        final RoomDatabase database = __db.database;
        database.beginTransaction();
        try {
          final Long _result = __db.insertionAdapter.insertAndReturnId((IncidentEntity) argument);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
        */
        throw new IllegalStateException(); // the DAO of this kind is not in the build yet
      }
    }
  }
}
