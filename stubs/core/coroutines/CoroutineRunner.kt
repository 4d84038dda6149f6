/** Decompiler-made name core.coroutines.CoroutineRunner: kotlinx.coroutines.coroutineScope, run from a suspend function (app/sync2/SyncOperationController). */
package core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object CoroutineRunner {
    suspend fun <R> run(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
