/*
 * Holds a reusable SQL statement that deletes every map_layer_to_map_layer_reference row whose
 * mapUrl equals the single bound parameter.
 */
package app.database.dao;

public final class DeleteMapLayerReferenceStatement extends androidx.room.SharedSQLiteStatement {
   @Override
   public final String createQuery() {
      return "\n        DELETE FROM map_layer_to_map_layer_reference\n        WHERE mapUrl = ?\n    ";
   }

   public DeleteMapLayerReferenceStatement(androidx.room.RoomDatabase database) {
      super(database);
   }
}
