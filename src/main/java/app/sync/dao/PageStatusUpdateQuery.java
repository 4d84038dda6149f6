/*
 * Supplies the SQL for a Room shared statement, chosen by queryType when Room compiles it: 0 gives
 * a status update for one page of a sync_operation identifier, and any other value gives a delete
 * from monitor_activity_period_search by periodId.
 */
package app.sync.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PageStatusUpdateQuery extends SharedSQLiteStatement {
  // selects which statement createQuery() returns
  public final int queryType;

  public PageStatusUpdateQuery(RoomDatabase database, int queryType) {
    super(database);
    this.queryType = queryType;
  }

  @Override
  public String createQuery() {
    switch (queryType) {
      case 0: {
        // Binding runs in placeholder order: 1 status, 2 identifier and 3 page. The equality on
        // both columns means binding ("A", 2) changes page 2 of "A" and leaves page 1 as it was.
        final String query = "\n" +
                "        UPDATE sync_operation\n" +
                "        SET status = ?\n" +
                "        WHERE identifier = ? AND page = ?\n" +
                "    ";
        return query;
      }
      default:
        return "\n" +
                "        DELETE\n" +
                "        FROM monitor_activity_period_search\n" +
                "        WHERE periodId = ?\n" +
                "    ";
    }
  }
}
