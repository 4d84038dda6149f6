package v4;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.TreeMap;

/**
 * R8-renamed name of Room's {@code androidx.room.RoomSQLiteQuery} (a pooled query whose arguments are
 * bound by index). It holds one of Room's own queries and hands every call on to it, under the
 * library names. {@link RoomSqlQuery} and {@link RoomSQLiteQuery} are the same class
 * under other names; every factory returns the most derived one ({@code app.database.query.RoomSqlQuery}), so each renamed view casts.
 */
public class r_2 implements SupportSQLiteQuery, SupportSQLiteProgram {
    /** Room's query pool as the renamed callers read it (they read it and do nothing with it). */
    public static final TreeMap<Integer, r_2> y = new TreeMap<>();

    /** Room's own query. */
    public final androidx.room.RoomSQLiteQuery query;

    protected r_2(int argumentCount, String sql) {
        this.query = androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount);
    }

    /** RoomSQLiteQuery.Companion: a(argumentCount, sql) = acquire(sql, argumentCount). */
    public static final class a_2 {
        private a_2() {}

        public static app.database.query.RoomSqlQuery a(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }
    }

    @Override public String getSql() { return query.getSql(); }
    @Override public int getArgCount() { return query.getArgCount(); }
    @Override public void bindTo(SupportSQLiteProgram statement) { query.bindTo(statement); }
    @Override public void bindNull(int index) { query.bindNull(index); }
    @Override public void bindLong(int index, long value) { query.bindLong(index, value); }
    @Override public void bindDouble(int index, double value) { query.bindDouble(index, value); }
    @Override public void bindString(int index, String value) { query.bindString(index, value); }
    @Override public void bindBlob(int index, byte[] value) { query.bindBlob(index, value); }
    @Override public void clearBindings() { query.clearBindings(); }
    @Override public void close() { query.close(); }

    /** Gives Room's query back to its pool. */
    public void release() { query.release(); }

    @Override
    public String toString() {
        return query.getSql();
    }
}
