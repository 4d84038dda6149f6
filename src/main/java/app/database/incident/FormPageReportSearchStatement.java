/*
 * Shares one SharedSQLiteStatement class between two SQL texts picked by the constructor's int. A
 * value of 0 empties form_page_report_search, and any other value deletes the incident whose
 * serverId is bound to the single placeholder.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FormPageReportSearchStatement extends SharedSQLiteStatement {
    public final int variant;

    public FormPageReportSearchStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM form_page_report_search";
            default:
                return "\n        DELETE\n        FROM incident\n        WHERE serverId = ?\n    ";
        }
    }
}
