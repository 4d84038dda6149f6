/*
 * Returns one of three SQL texts by the constructor's int. A value of 0 empties
 * user_online_status, and 1 raises the generation of the workspec with the bound id by one. Any
 * other value deletes SERVER-created form_page_report rows whose lastSyncDate is below the bound
 * value. IncidentDaoImpl uses 0.
 */
package app.database.incident;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OnlineStatusStatement extends SharedSQLiteStatement {
    public final int variant;

    public OnlineStatusStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM user_online_status";
            case 1:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            default:
                return "\n        DELETE\n        FROM form_page_report\n        WHERE lastSyncDate < ?\n        AND creationType IS 'SERVER'\n    ";
        }
    }
}
