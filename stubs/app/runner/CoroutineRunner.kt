/** Decompiler-made name app.runner.CoroutineRunner: kotlinx.coroutines.coroutineScope, run from a suspend function (app/sync2 SyncStartLoop, SyncRetryLoop). */
package app.runner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object CoroutineRunner {
    suspend fun <R> run(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
