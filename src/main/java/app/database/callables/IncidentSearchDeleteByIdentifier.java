package app.database.callables;

import androidx.room.RoomDatabase;
import persistence.RoomStatementPool;

public final class IncidentSearchDeleteByIdentifier extends RoomStatementPool {
    @Override
    public final String createQuery() {
        // Substring match: a bound "ab" deletes every identifier containing "ab". A % or _ inside
        // the value also acts as a wildcard.
        return "\n        DELETE\n        FROM incident_search\n        WHERE identifier LIKE '%' || ? || '%'\n    ";
    }

    public IncidentSearchDeleteByIdentifier(RoomDatabase db) {
        super(db);
    }
}
