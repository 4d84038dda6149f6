/*
 * Coroutine exception handler that logs uncaught failures at debug level through Timber. It drops
 * CancellationException, so cancelled coroutines produce no log entry.
 */
package app.core.translation;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

public final class TranslationExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public TranslationExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    /**
     * Only CancellationException and its subclasses are filtered. Any other throwable is logged
     * together with its stack trace.
     */
    public final void u(Throwable th) {
        if (th instanceof CancellationException) {
            return;
        }
        Timber.Forest.d(th, "TranslationService CoroutineExceptionHandler");
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        u(exception);
    }
}
