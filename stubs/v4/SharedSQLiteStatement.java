package v4;

/** Renamed name of {@code androidx.room.SharedSQLiteStatement}: see {@link t_2}. */
public abstract class SharedSQLiteStatement extends t_2 {
    public SharedSQLiteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
