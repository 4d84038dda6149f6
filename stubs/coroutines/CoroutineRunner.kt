/** Decompiler-made name coroutines.CoroutineRunner: kotlinx.coroutines.coroutineScope, run from a suspend function. */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object CoroutineRunner {
    suspend fun <R> execute(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
