package persistence;

/** Decompiler-made name of {@code androidx.room.RoomDatabase}: a link of the v4 chain (see v4.n_2), so the app's AppDatabase is one. */
public abstract class BaseDatabase extends v4.SqlDatabase {
}
