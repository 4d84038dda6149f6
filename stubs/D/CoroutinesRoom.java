package D;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Renamed name of Room's {@code androidx.room.CoroutinesRoom} (its Companion's functions, with the
 * inTransaction flag folded in): c = createFlow(db, false, tables, callable), d = execute(db, false,
 * signal, callable, continuation), e = execute(db, true, callable, continuation).
 */
public final class CoroutinesRoom {
    private CoroutinesRoom() {}

    public static <R> Flow<R> c(RoomDatabase db, String[] tableNames, Callable<R> callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object d(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object e(RoomDatabase db, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
