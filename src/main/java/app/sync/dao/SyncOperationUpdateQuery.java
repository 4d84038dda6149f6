/*
 * Supplies the SQL for a Room shared statement, chosen by queryType when Room compiles it: 0 gives
 * a sync_operation progress update for one identifier and page, 1 a delete of old SERVER-created
 * monitor_activity_period rows, and any other value a delete of one account row by id.
 */
package app.sync.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SyncOperationUpdateQuery extends SharedSQLiteStatement {
  // selects which statement createQuery() returns
  public final int queryType;

  public SyncOperationUpdateQuery(RoomDatabase database, int queryType) {
    super(database);
    this.queryType = queryType;
  }

  @Override
  public String createQuery() {
    switch (queryType) {
      case 0: {
        // Binding runs in placeholder order: 1 status, 2 totalSize, 3 lastSyncDate, 4 identifier
        // and 5 page.
        final String query = "\n" +
                "        UPDATE sync_operation\n" +
                "        SET status = ?, totalSize = ?, lastSyncDate = ?\n" +
                "        WHERE identifier = ? AND page = ?\n" +
                "    ";
        return query;
      }
      case 1:
        // Rows with a NULL lastSyncDate never satisfy the < comparison, so they are kept.
        return "\n" +
                "        DELETE\n" +
                "        FROM monitor_activity_period\n" +
                "        WHERE lastSyncDate < ?\n" +
                "        AND creationType IS 'SERVER'\n" +
                "    ";
      default:
        // Any queryType other than 0 or 1, for example 2 or -1, ends up at this account delete.
        return "\n" +
                "        DELETE FROM account\n" +
                "        WHERE account.id = ?\n" +
                "    ";
    }
  }
}
