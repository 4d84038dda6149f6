/*
 * Deletes synced form_page_report rows, meaning those with a nonzero serverId, a creationType
 * other than CLIENT and a non-empty clientDate.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FormPageReportDeleteStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Unlike !=, IS NOT is true when creationType is NULL, so rows with no creationType are
        // deleted too.
        return "\n        DELETE FROM form_page_report\n        WHERE serverId != 0 \n        AND creationType IS NOT 'CLIENT' \n        AND clientDate IS NOT NULL \n        AND clientDate != ''\n    ";
    }

    public FormPageReportDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
