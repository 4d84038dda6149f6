package v4;

import java.util.TreeMap;

/** Renamed name of {@code androidx.room.RoomSQLiteQuery}: see {@link r_2}. */
public class RoomSqlQuery extends r_2 {
    /** Room's query pool as the renamed callers read it (they read it and do nothing with it). */
    public static final TreeMap<Integer, RoomSqlQuery> queryPool = new TreeMap<>();
    public static final TreeMap<Integer, RoomSqlQuery> y = queryPool;
    public static final TreeMap<Integer, RoomSqlQuery> queryMap = queryPool;

    protected RoomSqlQuery(int argumentCount, String sql) {
        super(argumentCount, sql);
    }

    /** acquire(sql, argumentCount) with the arguments in the renamed order. */
    public static app.database.query.RoomSqlQuery acquire(int argumentCount, String sql) {
        return new app.database.query.RoomSqlQuery(argumentCount, sql);
    }

    /** RoomSQLiteQuery.Companion under this name: acquire, create and a all acquire. */
    public static final class QueryFactory {
        private QueryFactory() {}

        public static app.database.query.RoomSqlQuery acquire(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }

        public static app.database.query.RoomSqlQuery create(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }

        public static app.database.query.RoomSqlQuery a(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }
    }

    /** RoomSQLiteQuery.Companion as its Java callers name it. */
    public static final class Companion {
        public static final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;

        private Companion() {}

        public static app.database.query.RoomSqlQuery acquire(int argumentCount, String sql) {
            return new app.database.query.RoomSqlQuery(argumentCount, sql);
        }
    }
}
