/*
 * Maps the int chosen at construction to one of four SQL texts. A value of 0 empties incident, and
 * 1 sets a workspec's stop_reason, binding stop_reason then id. A value of 2 deletes
 * CLIENT-created form_page_report rows for a bound eventUuid that have serverId 0 and a non-empty
 * clientDate. Any other value deletes one incident_category by id. IncidentDaoImpl builds it with
 * 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncidentDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public IncidentDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM incident";
            case 1:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 2:
                return "\n        DELETE FROM form_page_report\n        WHERE eventUuid = ?\n        AND clientDate IS NOT NULL \n        AND clientDate != ''\n        AND creationType IS 'CLIENT'\n        AND serverId = 0\n    ";
            default:
                return "\n        DELETE FROM incident_category\n        WHERE incident_category.id = ?\n    ";
        }
    }
}
