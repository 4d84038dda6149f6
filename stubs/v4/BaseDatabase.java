package v4;

/** Renamed name of {@code androidx.room.RoomDatabase}: see {@link n_2}. */
public abstract class BaseDatabase extends RoomDatabase {
}
