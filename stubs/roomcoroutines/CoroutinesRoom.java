package roomcoroutines;

import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Decompiler-made name of Room's {@code androidx.room.CoroutinesRoom} (see stubs/NAMES.md): execute(db, signal, callable, continuation) = execute(db, false, signal, …) (a read), createFlow(db, tables, callable) = createFlow(db, false, …). */
public final class CoroutinesRoom {
    private CoroutinesRoom() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow createFlow(RoomDatabase db, String[] tableNames, Callable callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }
}
