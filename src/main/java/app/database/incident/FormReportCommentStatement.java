/*
 * Picks its SQL by the int given at construction. A value of 0 deletes every form_report_comment
 * row. Any other value sets an incident's status, with status bound first and uuid second.
 * IncidentDaoImpl builds it with 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FormReportCommentStatement extends SharedSQLiteStatement {
    public final int variant;

    public FormReportCommentStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM form_report_comment";
            default:
                return "\n        UPDATE incident\n        SET status = ?\n        WHERE uuid = ?\n    ";
        }
    }
}
