package text;

/** Renamed name (SensorDaoImpl2) for Room's StringUtil.newStringBuilder() + the first append: hands on to sql.SqlBuilder. */
public final class SqlBuilder {
    private SqlBuilder() {}

    public static StringBuilder start(String query) {
        return sql.SqlBuilder.start(query);
    }
}
