package app.reports.db;

import android.database.Cursor;
import app.database.room.RoomSqlQuery;
import app.database.util.CursorUtil2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The one-shot read of ReportDaoImpl.getFormPages (kind 0): the rows id, uuid, title of form_page as
 * {@link PageEntity}. Single-use: the statement is released after the run.
 */
public final class FormPagesCallable implements Callable<List<PageEntity>> {
  public final ReportDaoImpl dao;
  public final RoomSqlQuery statement;
  public final int kind;

  public FormPagesCallable(ReportDaoImpl dao, RoomSqlQuery statement, int kind) {
    this.dao = dao;
    this.statement = statement;
    this.kind = kind;
  }

  @Override
  public List<PageEntity> call() {
    final Cursor cursor = CursorUtil2.query(dao.database, statement, false);
    try {
      final List<PageEntity> result = new ArrayList<PageEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(new PageEntity(cursor.getLong(0), cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2)));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }
}
