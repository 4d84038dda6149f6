/*
 * Returns the SQL for a Room shared statement chosen by the kind given at construction: a sensor
 * by uuid, all tenant config content, an incident comment's text, a translation's status and
 * request date, or, for any other kind, a workspec enqueue time.
 */
package app.database.dao4;

public final class TenantConfigCleanupStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public TenantConfigCleanupStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.kind) {
            case 0: {
                sql = "\n        DELETE FROM sensor\n        WHERE sensor.uuid = ?\n    ";
                break;
            }
            case 1: {
                sql = "DELETE FROM tenant_config_content";
                break;
            }
            case 2: {
                // Same guard as the deleted-flag update: text, comment uuid, then incident uuid
                // twice, and the row changes only when the comment's history entry belongs to that
                // incident.
                sql = "\n        UPDATE incident_history_comment\n        SET text = ?\n        WHERE uuid = ?\n        AND ? = (\n            SELECT incident_history.incidentUuid\n            FROM incident_history\n            WHERE incident_history.id = incident_history_comment.localIncidentHistoryId\n            AND incident_history.incidentUuid = ?\n            LIMIT 1\n        )\n    ";
                break;
            }
            case 3: {
                sql = "\n        UPDATE translation\n        SET status = ?, lastRequestDate = ?\n        WHERE id = ?\n    ";
                break;
            }
            default: {
                sql = "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            }
        }

        return sql;
    }
}
