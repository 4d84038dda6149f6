/*
 * Deletes every incident_search row whose incidentId equals the bound value. If no row matches,
 * nothing is deleted.
 */
package app.database.callables;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncidentSearchDeleteByIncident extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        DELETE\n        FROM incident_search\n        WHERE incidentId = ?\n    ";
    }

    public IncidentSearchDeleteByIncident(RoomDatabase db) {
        super(db);
    }
}
