package formreport;

import androidx.room.RoomDatabase;
import v4.SharedSQLiteStatement;

public final class DeleteSearchIndexQuery extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        // Substring match: any identifier containing the argument is deleted, and % or _ in the
        // argument act as wildcards.
        return "\n        DELETE\n        FROM form_page_report_search\n        WHERE identifier LIKE '%' || ? || '%'\n    ";
    }

    /** The renamed statement base's name for createQuery. */
    @Override
    public final String b() {
        return createQuery();
    }

    public DeleteSearchIndexQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
