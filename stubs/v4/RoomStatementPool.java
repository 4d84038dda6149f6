package v4;

/**
 * Renamed name of {@code androidx.room.SharedSQLiteStatement} whose subclasses give the SQL by
 * createQuery() under its own name: see {@link t_2}.
 */
public abstract class RoomStatementPool extends SharedSQLiteStatement {
    public RoomStatementPool(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract String createQuery();

    @Override
    public String b() {
        return createQuery();
    }
}
