/*
 * Supplies Room's shared statement that deletes the sensor_content rows whose uuid equals the
 * single bound argument. The newlines and spaces around the SQL are only whitespace.
 */
package app.database.dao4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SensorContentDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        DELETE FROM sensor_content\n        WHERE sensor_content.uuid = ?\n    ";
    }

    public SensorContentDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
