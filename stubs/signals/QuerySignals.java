// Hand-on (not project code): decompiler-made name for Room's generated step before a cancellable
// read, as app/dao/FormPageDaoImpl calls it: bind the long argument at the index, then
// DBUtil.createCancellationSignal().
package signals;

import android.os.CancellationSignal;
import androidx.sqlite.db.SupportSQLiteProgram;

public final class QuerySignals {
    private QuerySignals() {}

    public static CancellationSignal bindCancellationSignal(SupportSQLiteProgram query, int index, long value) {
        return longbinding.LongQueryBinder.bindAndCreateSignal(query, index, value);
    }
}
