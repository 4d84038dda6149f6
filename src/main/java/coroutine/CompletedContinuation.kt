/*
 * Records a continuation's completed result, together with an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancellation cause.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

internal data class CompletedContinuation<R>(

    val result: R,

    val cancelHandler: CancelHandler? = null,

    val onCancellation: Function3<Throwable, R, CoroutineContext, Unit>? = null,

    val idempotentResume: Any? = null,

    val cancelCause: Throwable? = null
)
