// Hand-on (not project code): decompiler-made name of Room's androidx.room.CoroutinesRoom and
// RoomDatabaseKt.withTransaction, as app/reports/db/ReportDaoImpl calls them: createFlow(db,
// tables, callable) = a flow not in a transaction; execute(db, signal, callable, cont) = a read;
// withTransaction(db, block, cont) = Room's withTransaction.
package app.database.coroutines;

import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class DatabaseCoroutines {
    private DatabaseCoroutines() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow createFlow(RoomDatabase db, String[] tableNames, Callable callable) {
        return androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, callable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object withTransaction(RoomDatabase db, Function1 block, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(db, block, continuation);
    }
}
