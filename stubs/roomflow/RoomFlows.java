package roomflow;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/** Decompiler-made name of Room's {@code androidx.room.CoroutinesRoom}: createFlow(db, tables, callable) = createFlow(db, false, tables, callable). */
public final class RoomFlows {
    private RoomFlows() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow createFlow(RoomDatabase db, String[] tableNames, Callable callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }
}
