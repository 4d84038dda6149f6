package app.room;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Decompiler-made name of Room's {@code androidx.room.CoroutinesRoom} (MonitorActivityDaoImpl): execute(db, signal, callable, continuation) = a read, getFlowForTables(db, tables, callable) = createFlow(db, false, …). */
public final class RoomCoroutines {
    private RoomCoroutines() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow getFlowForTables(RoomDatabase db, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }
}
