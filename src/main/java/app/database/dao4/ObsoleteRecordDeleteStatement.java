/*
 * Returns the SQL for a Room shared statement picked by the kind given at construction:
 * sensor_to_account rows by sensorId, users by serverId, all reply templates, translations older
 * than a cutoff, form page reports by event uuid, or, for any other kind, a workspec stop.
 */
package app.database.dao4;

public final class ObsoleteRecordDeleteStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public ObsoleteRecordDeleteStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.kind) {
            case 0: {
                sql = "\n        DELETE\n        FROM sensor_to_account\n        WHERE sensorId = ?\n    ";
                break;
            }
            case 1: {
                sql = "\n        DELETE FROM user\n        WHERE user.serverId = ?\n    ";
                break;
            }
            case 2: {
                sql = "DELETE FROM reply_template";
                break;
            }
            case 3: {
                // Strict comparison: a row whose lastRequestDate equals the bound cutoff is kept.
                sql = "\n        DELETE\n        FROM translation\n        WHERE lastRequestDate < ?\n    ";
                break;
            }
            case 4: {
                sql = "DELETE FROM form_page_report WHERE eventUuid = ?";
                break;
            }
            default: {
                // A workspec in state 1 gets stop_reason 1 and any other gets -256; both end in
                // state 5.
                sql = "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            }
        }

        return sql;
    }
}
