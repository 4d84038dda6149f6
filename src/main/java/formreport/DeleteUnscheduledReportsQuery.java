/*
 * Reusable statement deleting client-created form page reports with serverId 0 and a non-empty
 * clientDate for one monitor, period, proof sensor and page. It deletes them only when the monitor
 * picked by the fifth argument has strategy 'UNSCHEDULED'; otherwise nothing is removed.
 */
package formreport;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUnscheduledReportsQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "\n        DELETE FROM form_page_report\n        WHERE monitorId = ?\n        AND periodId = ?\n        AND proofSensorId = ?\n        AND pageId = ?\n        AND clientDate IS NOT NULL\n        AND clientDate != ''\n        AND creationType IS 'CLIENT'\n        AND serverId = 0\n        AND 'UNSCHEDULED' IS (\n            SELECT monitor.strategy \n            FROM monitor\n            WHERE monitor.id = ?\n        )\n    ";
    }

    public DeleteUnscheduledReportsQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
