package sqlite;

/**
 * Decompiler-made name of SQLite's statement, {@code androidx.sqlite.db.SupportSQLiteStatement}: the
 * most derived of the renamed statement wrappers (see {@link C4.SupportSQLiteStatement}), the one
 * that the renamed statement pools hand out, so every renamed view of a statement casts.
 */
public class SqliteStatement extends C4.SqliteStatement {
    public SqliteStatement(androidx.sqlite.db.SupportSQLiteStatement statement) {
        super(statement);
    }

    /** readInteger = executeUpdateDelete (the number of rows changed), as a renamed callable reads it. */
    public Integer readInteger() {
        return executeUpdateDelete();
    }
}
