/*
 * Reusable statement that deletes every search-index row whose identifier contains the bound text;
 * an empty text matches all non-null identifiers.
 */
package formreport;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSearchIndexQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "\n        DELETE\n        FROM form_page_report_search\n        WHERE identifier LIKE '%' || ? || '%'\n    ";
    }

    public DeleteSearchIndexQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
