package app.database.query;

/** Decompiler-made name of Room's {@code androidx.room.RoomSQLiteQuery}: see {@link v4.r_2}. The most derived of the renamed query classes: every factory returns it, so each renamed view casts. */
public class RoomSqlQuery extends sqlite.RoomSqlQuery {
    public RoomSqlQuery(int argumentCount, String sql) {
        super(argumentCount, sql);
    }

    /** acquire(sql, argumentCount) with the arguments in the renamed order. */
    public static app.database.query.RoomSqlQuery acquire(int argumentCount, String sql) {
        return new app.database.query.RoomSqlQuery(argumentCount, sql);
    }

    /** RoomSQLiteQuery.Companion as its callers name it: acquire(argumentCount, sql) = acquire(sql, argumentCount). */
    public static final class Companion {
        private Companion() {}

        public static app.database.query.RoomSqlQuery acquire(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }
    }
}
