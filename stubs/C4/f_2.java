package C4;

/** R8-renamed name of {@code androidx.sqlite.db.SupportSQLiteStatement}: see {@link SupportSQLiteStatement}. */
public class f_2 extends SupportSQLiteStatement {
    public f_2(androidx.sqlite.db.SupportSQLiteStatement statement) {
        super(statement);
    }
}
