package v4;

import java.util.TreeMap;

/** Renamed name of {@code androidx.room.RoomSQLiteQuery}: see {@link r_2}.  */
public class RoomSQLiteQuery extends RoomSqlQuery {
    /** Room's query pool as the renamed callers read it (they read it and do nothing with it). */
    public static final TreeMap<Integer, RoomSQLiteQuery> queryPool = new TreeMap<>();
    public static final TreeMap<Integer, RoomSQLiteQuery> y = queryPool;

    protected RoomSQLiteQuery(int argumentCount, String sql) {
        super(argumentCount, sql);
    }

    /** acquire(sql, argumentCount) with the arguments in the renamed order. */
    public static app.database.query.RoomSqlQuery acquire(int argumentCount, String sql) {
        return new app.database.query.RoomSqlQuery(argumentCount, sql);
    }

    /** RoomSQLiteQuery.Companion as its Java callers name it. */
    public static final class Companion {
        private Companion() {}

        public static app.database.query.RoomSqlQuery a(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }

        public static app.database.query.RoomSqlQuery acquire(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }
    }

    /** RoomSQLiteQuery.Companion under its renamed name. */
    public static final class a_2 {
        private a_2() {}

        public static app.database.query.RoomSqlQuery a(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }
    }
}
