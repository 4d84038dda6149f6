package v4;

import C4.SupportSQLiteStatement;

/**
 * R8-renamed name of Room's {@code androidx.room.SharedSQLiteStatement} (a statement reused while no
 * one else holds it). Subclasses give the SQL by b() (= createQuery); a() = acquire hands out the
 * library's statement wrapped as the renamed statement type, c()/release give it back.
 * {@link SharedSQLiteStatement} and {@link RoomStatementPool} are the same class under other names.
 */
public abstract class t_2 extends androidx.room.SharedSQLiteStatement {
    public t_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    /** Room's acquire, its statement wrapped as the renamed statement types. */
    @Override
    public sqlite.SqliteStatement acquire() {
        return SupportSQLiteStatement.wrap(super.acquire());
    }

    /** acquire */
    public sqlite.SqliteStatement a() {
        return acquire();
    }

    /** release */
    public void c(androidx.sqlite.db.SupportSQLiteStatement statement) {
        release(statement);
    }

    @Override
    public void release(androidx.sqlite.db.SupportSQLiteStatement statement) {
        super.release(SupportSQLiteStatement.unwrap(statement));
    }
}
