package persistence;

import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Decompiler-made name of Room's {@code androidx.room.CoroutinesRoom}: run = execute(db, true, …), runWithSignal = execute(db, false, signal, …), observe = createFlow(db, false, …). */
public final class CoroutinesRoom {
    private CoroutinesRoom() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object run(RoomDatabase db, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, true, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runWithSignal(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow observe(RoomDatabase db, String[] tableNames, Callable callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow observe(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }
}
