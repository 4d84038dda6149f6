/*
 * Supplies the SQL for a Room shared statement, chosen by queryType when Room compiles it: 0 gives
 * an update of sync_operation.active for identifiers containing a substring, and any other value
 * gives a delete from monitor_activity_period_to_sensor by periodId.
 */
package app.sync.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ActiveFlagUpdateQuery extends SharedSQLiteStatement {
  // selects which statement createQuery() returns
  public final int queryType;

  public ActiveFlagUpdateQuery(RoomDatabase database, int queryType) {
    super(database);
    this.queryType = queryType;
  }

  @Override
  public String createQuery() {
    switch (queryType) {
      case 0: {
        // Placeholder 1 is the new active value and placeholder 2 is the substring. Binding "abc"
        // updates a row whose identifier is "x-abc-1", and a % or _ inside the bound value also
        // acts as a wildcard.
        final String query = "\n" +
                "        UPDATE sync_operation\n" +
                "        SET active = ?\n" +
                "        WHERE identifier LIKE '%' || ? || '%'\n" +
                "    ";
        return query;
      }
      default:
        return "DELETE FROM monitor_activity_period_to_sensor WHERE periodId = ?";
    }
  }
}
