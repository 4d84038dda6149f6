package v4;

/**
 * R8-renamed name of Room's {@code androidx.room.EntityInsertionAdapter}, kept for insertAll: the
 * monitor DAO's batch tasks take the result of insert(entities) as Kotlin's Unit, which Room's void
 * insert does not give.
 */
public abstract class h_2<T> extends androidx.room.EntityInsertionAdapter<T> {
    public h_2(androidx.room.RoomDatabase database) {
        super(database);
    }

    /** insert(entities) under the name the monitor DAO's batch tasks call; Kotlin's insert returns Unit. */
    public final kotlin.Unit insertAll(Iterable<? extends T> entities) {
        insert(entities);
        return kotlin.Unit.INSTANCE;
    }
}
