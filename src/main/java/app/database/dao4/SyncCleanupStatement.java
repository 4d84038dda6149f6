/*
 * Returns the SQL for a Room shared statement picked by the kind given at construction: account
 * links for a sensor uuid, a user's reset flags, all sync operations, all translations, or, for
 * any other kind, a workspec state.
 */
package app.database.dao4;

public final class SyncCleanupStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public SyncCleanupStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.kind) {
            case 0: {
                // The subquery maps the bound sensor uuid to its serverId, so links are matched on
                // serverId; a uuid with no sensor deletes nothing.
                sql = "\n        DELETE\n        FROM sensor_to_account\n        WHERE sensorId IN (\n            SELECT serverId\n            FROM sensor\n            WHERE uuid = ?\n        )\n    ";
                break;
            }
            case 1: {
                // Bound in order: pin flag, password flag, serverId.
                sql = "\n        UPDATE user\n        SET forcePinCodeReset = ?, \n            forcePasswordReset = ?\n        WHERE serverId = ?\n    ";
                break;
            }
            case 2: {
                sql = "DELETE FROM sync_operation";
                break;
            }
            case 3: {
                sql = "\n        DELETE\n        FROM translation\n    ";
                break;
            }
            default: {
                sql = "UPDATE workspec SET state=? WHERE id=?";
            }
        }

        return sql;
    }
}
