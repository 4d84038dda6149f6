package coroutines;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Decompiler-made name of Room's {@code androidx.room.CoroutinesRoom}: execute(db, callable, continuation) = execute(db, true, …) (a write), execute(db, signal, callable, continuation) = execute(db, false, signal, …) (a read), createFlow(db, tables, callable) = createFlow(db, false, …). */
public final class RoomCalls {
    private RoomCalls() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, boolean inTransaction, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, inTransaction, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, inTransaction, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow createFlow(RoomDatabase db, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow createFlow(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }
}
