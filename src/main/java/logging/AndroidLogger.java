/*
 * Sends error, info and warning messages to Android's Log and drops debug messages. Each method
 * that logs calls String.format only when format arguments were passed. A message with no
 * arguments is therefore logged verbatim, and a bare percent sign in it is left as written.
 */
package logging;

import app.worker.AbstractWorkerFactory;

import android.util.Log;

public final class AndroidLogger extends AbstractWorkerFactory {

    /**
     * Debug calls return without formatting or writing anything.
     */
    @Override // logging.Logger2
    public final void debug(String str, String str2, Object... objArr) {
    }

    @Override // logging.Logger2
    public final void error(String str, String str2, Object... objArr) {
        if (objArr.length != 0) {
            str2 = String.format(str2, objArr);
        }
        Log.e(str, str2);
    }

    @Override // logging.Logger2
    public final void errorException(Exception exc, String str, String str2, Object... objArr) {
        if (objArr.length != 0) {
            str2 = String.format(str2, objArr);
        }
        Log.e(str, str2, exc);
    }

    @Override // logging.Logger2
    public final void info(String str, String str2, Object... objArr) {
        if (objArr.length != 0) {
            str2 = String.format(str2, objArr);
        }
        Log.i(str, str2);
    }

    @Override // logging.Logger2
    public final void warn(String str, String str2, Object... objArr) {
        if (objArr.length != 0) {
            str2 = String.format(str2, objArr);
        }
        Log.w(str, str2);
    }

    @Override // logging.Logger2
    public final void warnException(Exception exc, String str, String str2, Object... objArr) {
        if (objArr.length != 0) {
            str2 = String.format(str2, objArr);
        }
        Log.w(str, str2, exc);
    }

    public AndroidLogger(int i) {
        super(i);
    }
}
