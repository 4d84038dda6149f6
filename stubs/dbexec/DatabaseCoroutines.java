package dbexec;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Renamed name (app.database.dao4.SensorDaoImpl) of Room's CoroutinesRoom: execute =
 * execute(db, inTransaction = true, callable, continuation), the DAO's writes; executeCancellable =
 * execute(db, false, signal, callable, continuation), its reads.
 */
public final class DatabaseCoroutines {
    private DatabaseCoroutines() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object executeCancellable(RoomDatabase db, CancellationSignal signal, Callable callable,
            Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }
}
