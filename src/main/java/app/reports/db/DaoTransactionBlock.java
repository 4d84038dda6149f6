package app.reports.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A transaction block of ReportDaoImpl, picked by kind. Kind 0 (findByEventUuid): removes the
 * event's reports with the DAO's pooled "DELETE FROM form_page_report WHERE eventUuid = ?"
 * (FormStateLoader removes an unscheduled draft locally, then queues its remote removal).
 */
public final class DaoTransactionBlock implements Function1<Continuation<? super Object>, Object> {
  public final int kind;
  public final ReportDaoImpl dao;
  public final String eventUuid;

  public DaoTransactionBlock(final int kind, final ReportDaoImpl dao, final String eventUuid) {
    this.kind = kind;
    this.dao = dao;
    this.eventUuid = eventUuid;
  }

  @Override
  public final Object invoke(final Continuation<? super Object> continuation) {
    final SupportSQLiteStatement _stmt = dao.insertionAdapter.acquire();
    try {
      _stmt.bindString(1, eventUuid);
      _stmt.executeUpdateDelete();
    } finally {
      dao.insertionAdapter.release(_stmt);
    }
    return Unit.INSTANCE;
  }
}
