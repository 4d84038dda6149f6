package app.reports.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.room.RoomSqlQuery;
import androidx.room.util.DBUtil;

/**
 * A one-shot read of ReportDaoImpl, picked by kind. Kind 0 (getFormPages) reads the form_page rows
 * (id, uuid, title) as PageEntity. The statement is released after the single run.
 */
public final class FormPagesCallable implements Callable {
  public final int kind;
  public final Object dao;
  public final RoomSqlQuery statement;

  public FormPagesCallable(final Object dao, final RoomSqlQuery statement, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() {
    final ReportDaoImpl dao = (ReportDaoImpl) this.dao;
    final Cursor _cursor = DBUtil.query(dao.database, statement, false);
    try {
      final ArrayList<PageEntity> _result = new ArrayList<PageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpTitle = _cursor.isNull(2) ? null : _cursor.getString(2);
        _result.add(new PageEntity(_cursor.getLong(0), _cursor.getString(1), _tmpTitle));
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
