package C4;

/** Renamed name of {@code androidx.sqlite.db.SupportSQLiteStatement}: see {@link SupportSQLiteStatement}. */
public class SqliteStatement extends f_2 {
    public SqliteStatement(androidx.sqlite.db.SupportSQLiteStatement statement) {
        super(statement);
    }
}
