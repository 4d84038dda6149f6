package app.reports.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The transaction body of ReportDaoImpl.findByEventUuid (kind 0): deletes the reports of the event
 * with the DAO's pooled statement (DELETE FROM form_page_report WHERE eventUuid = ?).
 */
public final class DaoTransactionBlock implements Function1<Continuation<? super Unit>, Object> {
  public final int kind;
  public final ReportDaoImpl dao;
  public final String eventUuid;

  public DaoTransactionBlock(int kind, ReportDaoImpl dao, String eventUuid) {
    this.kind = kind;
    this.dao = dao;
    this.eventUuid = eventUuid;
  }

  @Override
  public Object invoke(Continuation<? super Unit> continuation) {
    final androidx.sqlite.db.SupportSQLiteStatement statement = dao.insertionAdapter.acquire();
    try {
      statement.bindString(1, eventUuid);
      statement.executeUpdateDelete();
    } finally {
      dao.insertionAdapter.release(statement);
    }
    return Unit.INSTANCE;
  }
}
