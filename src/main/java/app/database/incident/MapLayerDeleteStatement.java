/*
 * Chooses between two statements by the int set in the constructor. A value of 0 empties
 * map_layer_to_map_layer_reference. Any other value sets the name of the incident with the bound
 * uuid, binding the name first. IncidentDaoImpl builds it with 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MapLayerDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public MapLayerDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM map_layer_to_map_layer_reference";
            default:
                return "\n        UPDATE incident\n        SET name = ?\n        WHERE uuid = ?\n    ";
        }
    }
}
