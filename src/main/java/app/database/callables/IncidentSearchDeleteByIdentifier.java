/*
 * Deletes incident_search rows whose identifier contains the bound text anywhere; for example,
 * "AB1" removes "XAB12". Any % or _ inside the bound text act as wildcards.
 */
package app.database.callables;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncidentSearchDeleteByIdentifier extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        DELETE\n        FROM incident_search\n        WHERE identifier LIKE '%' || ? || '%'\n    ";
    }

    public IncidentSearchDeleteByIdentifier(RoomDatabase db) {
        super(db);
    }
}
