package room;

/** Decompiler-made name of Room's {@code androidx.room.RoomSQLiteQuery}: see {@link v4.r_2}. */
public class RoomSqlQuery extends persistence.RoomSqlQuery {
    protected RoomSqlQuery(int argumentCount, String sql) {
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
