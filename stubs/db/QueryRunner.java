// Hand-on (not project code): decompiler-made name of Room's androidx.room.CoroutinesRoom, as
// app/dao/FormPageDaoImpl calls it: execute(db, signal, callable, cont) = a read.
package db;

import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class QueryRunner {
    private QueryRunner() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }
}
