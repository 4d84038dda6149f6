package roomcoroutines;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** Decompiler-made name of Room's {@code androidx.room.CoroutinesRoom} (as D.B_2): c = createFlow(db, false, …), d = execute(db, false, signal, …), e = execute(db, true, …). */
public final class RoomCoroutines {
    private RoomCoroutines() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow c(RoomDatabase db, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow c(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object d(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object e(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }
}
