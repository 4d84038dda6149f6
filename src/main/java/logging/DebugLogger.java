/*
 * Sends every level to Android's Log, including debug, pairing each method with the matching Log
 * call (d, e, i or w). The two exception methods hand the exception to Log as well. Every method
 * calls String.format only when at least one argument was given.
 */
package logging;

import app.worker.AbstractWorkerFactory;

import android.util.Log;

public final class DebugLogger extends AbstractWorkerFactory {

    @Override // logging.Logger2
    public final void debug(String str, String str2, Object... objArr) {
        // With an empty varargs array the template is logged as written. For example, debug(tag,
        // "100%") logs 100%, while debug(tag, "%d items", 3) logs "3 items".
        if (objArr.length != 0) {
            str2 = String.format(str2, objArr);
        }
        Log.d(str, str2);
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

    public DebugLogger(int i) {
        super(i);
    }
}
