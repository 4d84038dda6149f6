package app.database.dao4;

import androidx.room.RoomDatabase;
import v4.SharedSQLiteStatement;

public final class SensorContentDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String b() {
        // Removes every row whose uuid equals the one bound value. A uuid with no match removes
        // nothing.
        return "\n        DELETE FROM sensor_content\n        WHERE sensor_content.uuid = ?\n    ";
    }

    public SensorContentDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
