package persistence;

/** Decompiler-made name of {@code androidx.room.SharedSQLiteStatement}: see v4.RoomStatementPool. */
public abstract class RoomStatementPool extends v4.RoomStatementPool {
    public RoomStatementPool(androidx.room.RoomDatabase database) {
        super(database);
    }
}
