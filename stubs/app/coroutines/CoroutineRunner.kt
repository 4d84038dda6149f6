/** Decompiler-made name app.coroutines.CoroutineRunner: kotlinx.coroutines.coroutineScope, run from a suspend function. */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object CoroutineRunner {
    suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
