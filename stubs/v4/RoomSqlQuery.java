package v4;

import java.util.TreeMap;

/** Renamed name of {@code androidx.room.RoomSQLiteQuery}: see {@link r_2}. */
public class RoomSqlQuery extends r_2 {
    /** Room's query pool as the renamed callers read it (they read it and do nothing with it). */
    public static final TreeMap<Integer, RoomSqlQuery> queryPool = new TreeMap<>();
    public static final TreeMap<Integer, RoomSqlQuery> y = queryPool;
    public static final TreeMap<Integer, RoomSqlQuery> queryMap = queryPool;

    RoomSqlQuery(int argumentCount, String sql) {
        super(argumentCount, sql);
    }

    /** acquire(sql, argumentCount) with the arguments in the renamed order. */
    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return new RoomSQLiteQuery(argumentCount, sql);
    }

    /** RoomSQLiteQuery.Companion under this name: acquire, create and a all acquire. */
    public static final class QueryFactory {
        private QueryFactory() {}

        public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
            return new RoomSQLiteQuery(argumentCount, sql);
        }

        public static RoomSQLiteQuery create(int argumentCount, String sql) {
            return new RoomSQLiteQuery(argumentCount, sql);
        }

        public static RoomSQLiteQuery a(int argumentCount, String sql) {
            return new RoomSQLiteQuery(argumentCount, sql);
        }
    }

    /** RoomSQLiteQuery.Companion as its Java callers name it. */
    public static final class Companion {
        public static final TreeMap<Integer, RoomSqlQuery> queryPool = RoomSqlQuery.queryPool;

        private Companion() {}

        public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
            return new RoomSQLiteQuery(argumentCount, sql);
        }
    }
}
