/*
 * Coroutine exception handler for the dealer client. It logs any uncaught throwable at debug
 * level, except java.util.concurrent.CancellationException, which it drops without logging.
 */
package app.zmq;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class DealerExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {


    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        u(th);
    }

    public final void u(Throwable th) {
        // On the JVM, Kotlin's CancellationException is an alias of this class, so coroutine
        // cancellations are not logged.
        if (!(th instanceof CancellationException)) {
            Timber.Forest.d(th, "DealerClient CoroutineExceptionHandler");
        }
    }
    public DealerExceptionHandler(CoroutineContext.Key key) { super(key); };
}
