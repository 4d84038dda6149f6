/*
 * Runs one session at a time. Each call records its job and the block's nonce in the shared
 * holder, then cancels and awaits the session it displaced. It runs f with the nonce and finally
 * clears the holder, but only if the holder still points to its own state.
 */
package app.session

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

class SessionMutexJob(private val block: (CoroutineScope) -> Any?, private val mutex: AtomicReference<SessionState<Any?>?>, private val f: suspend (Any?) -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val sessionId = scope.coroutineContext.job
        val nonce = block(scope)
        val state = SessionState(sessionId, nonce)

        val prevState = mutex.getAndSet(state)
        if (prevState != null) {
            // Suspends until the displaced job has finished, so that job is complete before this
            // session's f starts.
            prevState.sessionId.cancelAndJoin()
        }

        val result = try {
            f(state.nonce)
        } finally {
            // Clear the holder only while it still points to this session
            while (!mutex.compareAndSet(state, null) && mutex.get() === state) {
            }
        }

        return result
    }
}
