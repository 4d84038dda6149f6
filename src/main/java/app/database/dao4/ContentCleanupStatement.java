/*
 * Returns one fixed SQL string for a Room shared statement, chosen by the kind given at
 * construction: kind 0 deletes sensors by serverId, 1 deletes user content by userId, 2 empties
 * sensor_content, 3 sets a translation's retryCount and status by id, and any other kind sets a
 * workspec output by id.
 */
package app.database.dao4;

public final class ContentCleanupStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public ContentCleanupStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String sql;
        // SensorDaoImpl builds this with kind 0, so it gets the sensor delete by serverId.
        switch (this.kind) {
            case 0: {
                sql = "\n        DELETE FROM sensor\n        WHERE sensor.serverId = ?\n    ";
                break;
            }
            case 1: {
                sql = "\n        DELETE FROM user_content\n        WHERE user_content.userId = ?\n    ";
                break;
            }
            case 2: {
                sql = "DELETE FROM sensor_content";
                break;
            }
            case 3: {
                sql = "\n        UPDATE translation\n        SET retryCount = ?, status = ?\n        WHERE id = ?\n    ";
                break;
            }
            default: {
                sql = "UPDATE workspec SET output=? WHERE id=?";
            }
        }

        return sql;
    }
}
