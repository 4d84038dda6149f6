/*
 * Supplies the SQL for a Room shared statement, chosen by queryType when Room compiles it: 0 sets
 * the status of every sync_operation row with an exact identifier, and any other value deletes
 * SERVER-created monitor_activity rows older than a cutoff.
 */
package app.sync.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetSyncStatusQuery extends SharedSQLiteStatement {
  // selects which statement createQuery() returns
  public final int queryType;

  public SetSyncStatusQuery(final RoomDatabase database, final int queryType) {
    super(database);
    this.queryType = queryType;
  }

  @Override
  public String createQuery() {
    switch (queryType) {
      case 0: {
        // Page is not part of the WHERE clause, so all pages of the bound identifier receive the
        // same status.
        final String query = "\n"
                + "        UPDATE sync_operation\n"
                + "        SET status = ?\n"
                + "        WHERE identifier = ?\n"
                + "    ";
        return query;
      }
      default:
        // A row whose lastSyncDate is NULL never matches, because NULL < cutoff is not true in
        // SQL, so such rows survive the delete.
        return "\n"
                + "        DELETE\n"
                + "        FROM monitor_activity\n"
                + "        WHERE lastSyncDate < ?\n"
                + "        AND creationType IS 'SERVER'\n"
                + "    ";
    }
  }
}
