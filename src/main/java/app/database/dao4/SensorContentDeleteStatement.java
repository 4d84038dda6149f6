/*
 * Returns the SQL for a Room shared statement chosen by the kind given at construction: sensor
 * content by sensorId, all generated reports, marking an incident comment deleted, or, for any
 * other kind, bumping a workspec's run attempt count.
 */
package app.database.dao4;

public final class SensorContentDeleteStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public SensorContentDeleteStatement(androidx.room.RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.kind) {
            case 0: {
                sql = "\n        DELETE FROM sensor_content\n        WHERE sensor_content.sensorId = ?\n    ";
                break;
            }
            case 1: {
                sql = "DELETE FROM generated_report";
                break;
            }
            case 2: {
                sql = "\n        UPDATE incident_history_comment\n        SET deleted = ?\n        WHERE uuid = ?\n        AND ? = (\n            SELECT incident_history.incidentUuid\n            FROM incident_history\n            WHERE incident_history.id = incident_history_comment.localIncidentHistoryId\n            AND incident_history.incidentUuid = ?\n            LIMIT 1\n        )\n    ";
                break;
            }
            default: {
                sql = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            }
        }

        return sql;
    }
}
