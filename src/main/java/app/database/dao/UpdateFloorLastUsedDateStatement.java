/*
 * Holds a reusable SQL update statement that sets lastUsedDate on the map_floor row with a given
 * id. Parameter 1 is the date and parameter 2 is the id.
 */
package app.database.dao;

public final class UpdateFloorLastUsedDateStatement extends androidx.room.SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "\n        UPDATE map_floor\n        SET lastUsedDate = ?\n        WHERE id = ?\n    ";
   }

   public UpdateFloorLastUsedDateStatement(androidx.room.RoomDatabase database) {
      super(database);
   }
}
