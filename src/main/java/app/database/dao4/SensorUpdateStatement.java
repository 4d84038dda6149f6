/*
 * Returns the SQL for a Room shared statement picked by the kind given at construction: a full
 * sensor update by uuid, deleting a user by uuid, emptying user_content, saving a translation
 * result, or, for any other kind, bumping a workspec period count.
 */
package app.database.dao4;

public final class SensorUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public SensorUpdateStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.kind) {
            case 0: {
                // Nineteen SET placeholders come first and the uuid is placeholder 20, so a binder
                // must bind uuid last.
                sql = "\n        UPDATE sensor\n        SET modifiedDate = ?,\n        creationType = ?,\n        name = ?,\n        serialNfc = ?,\n        beaconUuid = ?,\n        majorBeaconId = ?,\n        minorBeaconId = ?,\n        status = ?,\n        mapFloorId = ?,\n        description = ?,\n        identifier = ?,\n        location1 = ?,\n        location2 = ?,\n        longitude = ?,\n        latitude = ?,\n        maximumScanDistance = ?,\n        onSiteAccessPoint = ?,\n        filePath = ?,\n        locationIds = ?\n        WHERE sensor.uuid = ?\n    ";
                break;
            }
            case 1: {
                sql = "\n        DELETE FROM user\n        WHERE user.uuid = ?\n    ";
                break;
            }
            case 2: {
                sql = "DELETE FROM user_content";
                break;
            }
            case 3: {
                // Four placeholders: translatedText, status, lastRequestDate, then id at 4.
                sql = "\n        UPDATE translation\n        SET translatedText = ?, status = ?, lastRequestDate = ?\n        WHERE id = ?\n    ";
                break;
            }
            default: {
                // Adds one to period_count, e.g. 3 becomes 4.
                sql = "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            }
        }

        return sql;
    }
}
