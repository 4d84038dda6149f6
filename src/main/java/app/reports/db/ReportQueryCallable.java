/*
 * Runs one-shot Room queries for four different DAOs from a single Callable type, choosing the row
 * mapping by the index given at construction. Each branch casts the stored DAO to the concrete
 * type it expects and takes its database. It then queries with the stored statement and maps the
 * cursor into a list, a single converted value or an Integer. Every branch closes the cursor and
 * releases the statement in a finally block, so an instance serves one call and its statement must
 * not be reused afterwards.
 */
package app.reports.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.cylerel.app.core.enums.content.ContentItemType;
import net.cylerel.app.core.enums.content.ContentStatus;
import net.cylerel.app.database.AppDatabase_Impl;

import converters.Converters;

import androidx.room.util.DBUtil;

import app.database.room.RoomSqlQuery;

import app.database.query.IncidentHistoryDao_Impl;

import app.monitor.dao4.MonitorActivityDaoImpl;

import app.sensor2.SensorContentQueries_Impl;

import app.content.query.ContentQueryModel;

/**
 * Runs a one-shot query for one of several DAOs; {@code queryIndex} selects which DAO
 * the query belongs to and how its rows are read.
 */
public final class ReportQueryCallable implements Callable {
  /**
   * 0 is for ReportDaoImpl, 1 for IncidentHistoryDao_Impl, 2 for MonitorActivityDaoImpl, and any
   * other value for SensorContentQueries_Impl. The index must agree with the type of dao, or the
   * cast in call throws ClassCastException.
   */
  public final int queryIndex;
  /**
   * Typed as Object because only the chosen branch knows its concrete type.
   */
  public final Object dao;
  public final RoomSqlQuery statement;

  public ReportQueryCallable(final Object dao, final RoomSqlQuery statement, final int queryIndex) {
    this.queryIndex = queryIndex;
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    switch (this.queryIndex) {
      // Reads eventUuid and the completed count from the first two columns. Any further columns
      // only matter to the query's ordering and are ignored here.
      case 0: {
        final AppDatabase_Impl database = ((ReportDaoImpl) dao).database;
        final RoomSqlQuery _statement = this.statement;
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final ArrayList<EventSummary> _result = new ArrayList<EventSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpEventUuid;
            _tmpEventUuid = _cursor.getString(0);
            final int _tmpNumCompletedReports;
            _tmpNumCompletedReports = _cursor.getInt(1);
            _result.add(new EventSummary(_tmpEventUuid, _tmpNumCompletedReports));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here rather than in a finalizer because this statement serves a single
          // execution.
          _statement.release();
        }
      }
      // Reads at most the first row. An empty result returns null, and a NULL column reaches
      // Converters.fromStoredString as null.
      case 1: {
        final AppDatabase_Impl database = ((IncidentHistoryDao_Impl) dao).database;
        final RoomSqlQuery _statement = this.statement;
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          Object _result = null;
          if (_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = Converters.fromStoredString(_tmp);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
      // Returns the first column of the first row as an Integer. An empty cursor and a row holding
      // NULL both give null.
      case 2: {
        final AppDatabase_Impl database = ((MonitorActivityDaoImpl) dao).database;
        final RoomSqlQuery _statement = this.statement;
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? Integer.valueOf(_cursor.getInt(0)) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
      // Handles every index other than 0, 1 and 2. Columns 0 and 3 are nullable strings, while
      // columns 1 and 2 are read with no isNull check and converted to the item type and status.
      default: {
        final AppDatabase_Impl database = ((SensorContentQueries_Impl) dao).database;
        final RoomSqlQuery _statement = this.statement;
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final ArrayList<ContentQueryModel> _result = new ArrayList<ContentQueryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpReference;
            if (_cursor.isNull(0)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(0);
            }
            final ContentItemType _tmpType = Converters.toContentItemType(_cursor.getString(1));
            final ContentStatus _tmpStatus = Converters.toContentStatus(_cursor.getString(2));
            final String _tmpDetail;
            if (_cursor.isNull(3)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(3);
            }
            // The constructor takes type, reference, detail and status, which is column order 1,
            // 0, 3, 2 rather than the SELECT order.
            _result.add(new ContentQueryModel(_tmpType, _tmpReference, _tmpDetail, _tmpStatus));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }
  }
}
