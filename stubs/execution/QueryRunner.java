// Hand-on (not project code): decompiler-made name of Room's androidx.room.CoroutinesRoom, as
// app/monitor/dao2/ReportDao_Impl calls it: createFlow(db, tables, callable) = a flow not in a
// transaction; execute(db, signal, callable, cont) = a read.
package execution;

import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class QueryRunner {
    private QueryRunner() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow createFlow(RoomDatabase db, String[] tableNames, Callable callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }
}
