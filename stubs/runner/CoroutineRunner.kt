/** Decompiler-made name runner.CoroutineRunner: kotlinx.coroutines.coroutineScope, run from a suspend function (app/sync/period/PeriodSearchSync). */
package runner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object CoroutineRunner {
    suspend fun <R> run(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
