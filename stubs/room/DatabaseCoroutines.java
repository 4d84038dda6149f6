package room;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/** Renamed name (TenantConfigDao_Impl) of Room's CoroutinesRoom.execute(db, inTransaction = true, callable, continuation), the DAO's writes. */
public final class DatabaseCoroutines {
    private DatabaseCoroutines() {}

    public static Object execute(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, callable, continuation);
    }
}
