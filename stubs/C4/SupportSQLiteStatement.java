package C4;

/**
 * R8-renamed name of SQLite's statement, {@code androidx.sqlite.db.SupportSQLiteStatement}.
 * The renamed users call it by short names (j1 = bindLong, P0 = bindString, ...); this class
 * wraps the library's statement and hands every call on to it. {@link C4.f_2} and
 * {@link C4.SqliteStatement} and {@code sqlite.SqliteStatement} are the same statement under
 * the other renamed names.
 */
public class SupportSQLiteStatement implements androidx.sqlite.db.SupportSQLiteStatement {
    /** The library's statement. */
    public final androidx.sqlite.db.SupportSQLiteStatement statement;

    public SupportSQLiteStatement(androidx.sqlite.db.SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** Wraps a library statement as the most derived renamed type, so any renamed view casts. */
    public static sqlite.SqliteStatement wrap(androidx.sqlite.db.SupportSQLiteStatement statement) {
        return statement instanceof sqlite.SqliteStatement
                ? (sqlite.SqliteStatement) statement : new sqlite.SqliteStatement(statement);
    }

    /** The library's statement behind a (possibly wrapped) statement. */
    public static androidx.sqlite.db.SupportSQLiteStatement unwrap(androidx.sqlite.db.SupportSQLiteStatement statement) {
        return statement instanceof SupportSQLiteStatement ? ((SupportSQLiteStatement) statement).statement : statement;
    }

    @Override public void execute() { statement.execute(); }
    @Override public int executeUpdateDelete() { return statement.executeUpdateDelete(); }
    @Override public long executeInsert() { return statement.executeInsert(); }
    @Override public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
    @Override public String simpleQueryForString() { return statement.simpleQueryForString(); }
    @Override public void bindNull(int index) { statement.bindNull(index); }
    @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
    @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
    @Override public void bindString(int index, String value) { statement.bindString(index, value); }
    @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
    @Override public void clearBindings() { statement.clearBindings(); }
    @Override public void close() throws java.io.IOException { statement.close(); }

    /** executeUpdateDelete */
    public int E() { return statement.executeUpdateDelete(); }
    /** bindNull */
    public void E1(int index) { statement.bindNull(index); }
    /** bindLong */
    public void j1(int index, long value) { statement.bindLong(index, value); }
    /** bindDouble */
    public void J(int index, double value) { statement.bindDouble(index, value); }
    /** bindString */
    public void P0(int index, String value) { statement.bindString(index, value); }
}
