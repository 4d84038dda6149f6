/*
 * Holds one reusable SQL delete statement whose text is fixed by the id passed to the constructor.
 */
package app.database.dao;

public final class DeleteStatement extends androidx.room.SharedSQLiteStatement {
   // Selects which delete query createQuery() returns.
   public final int id;

   public DeleteStatement(androidx.room.RoomDatabase database, int id) {
      super(database);
      this.id = id;
   }

   @Override
   public final String createQuery() {
      String sql;
      // Only id 0 deletes a map_config row by id. Every other id, negatives included, falls to
      // default and deletes the incident row that matches both uuid and serverId.
      switch (this.id) {
         default:
            sql = "\n        DELETE\n        FROM incident\n        WHERE uuid = ?\n        AND serverId = ?\n    ";
            break;
         case 0:
            sql = "\n        DELETE FROM map_config\n        WHERE id = ?\n    ";
      }

      return sql;
   }
}
