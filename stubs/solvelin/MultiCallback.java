package solvelin;

/**
 * Hand-on: the two R8 outlines of app.dao.MultiCallback that IncidentFeedPagingState calls (its
 * hashCode and toString), and the id-binding step of the account DAO's IN lists. app.dao.MultiCallback itself (media, maps and form callbacks merged by
 * R8) is not in the build.
 */
public final class MultiCallback {
    private MultiCallback() {
    }

    public static int hashCombine(int seed, int value, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * value;
    }

    public static String appendAll(StringBuilder builder, boolean flag, String text) {
        builder.append(flag);
        builder.append(text);
        return builder.toString();
    }

    /** Binds value at index and returns left + right (callers pass index and 1: the next free slot). */
    public static int bindAndSum(Long value, v4.RoomSqlQuery query, int index, int left, int right) {
        query.bindLong(index, value);
        return left + right;
    }

    /** The same for a query under Room's renamed query name (RoomSQLiteQuery). */
    public static int bindAndSum(Long value, v4.r_2 query, int index, int left, int right) {
        query.bindLong(index, value);
        return left + right;
    }
}
