package v4;

/** Renamed name of {@code androidx.room.RoomDatabase}: see {@link n_2}. The app's AppDatabase extends it. */
public abstract class RoomDatabase extends n_2 {
}
