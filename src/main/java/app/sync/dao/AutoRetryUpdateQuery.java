/*
 * Supplies the SQL for a Room shared statement, chosen by queryType when Room compiles it: 0 gives
 * an update of a sync_operation row's retry count and status by identifier and page, and any other
 * value gives a delete from monitor_activity_period_search by identifier substring.
 */
package app.sync.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AutoRetryUpdateQuery extends SharedSQLiteStatement {
  // selects which statement createQuery() returns
  public final int queryType;

  public AutoRetryUpdateQuery(RoomDatabase database, int queryType) {
    super(database);
    this.queryType = queryType;
  }

  @Override
  public String createQuery() {
    switch (queryType) {
      case 0: {
        // Binding runs in placeholder order: 1 autoRetryCount, 2 status, 3 identifier and 4 page.
        // Both WHERE terms are exact, so only one page of one identifier is touched.
        final String query = "\n" +
                "        UPDATE sync_operation\n" +
                "        SET autoRetryCount = ?, status = ?\n" +
                "        WHERE identifier = ? AND page = ?\n" +
                "    ";
        return query;
      }
      default:
        // The value bound to the single placeholder is matched anywhere inside identifier, so
        // binding "7" would also remove a row whose identifier is "17-a".
        return "\n" +
                "        DELETE\n" +
                "        FROM monitor_activity_period_search\n" +
                "        WHERE identifier LIKE '%' || ? || '%'\n" +
                "    ";
    }
  }
}
