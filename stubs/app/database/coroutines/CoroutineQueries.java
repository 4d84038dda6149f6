package app.database.coroutines;

import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/** Decompiler-made name of Room's {@code androidx.room.CoroutinesRoom}: execute(db, signal, callable, continuation) = execute(db, false, signal, …) (a read). */
public final class CoroutineQueries {
    private CoroutineQueries() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }
}
