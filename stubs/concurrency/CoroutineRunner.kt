/** Decompiler-made name concurrency.CoroutineRunner (app/sensor/SensorRepository): runs a suspend step in its own coroutineScope and waits for it. */
package concurrency

import kotlinx.coroutines.coroutineScope

object CoroutineRunner {
    suspend fun <R> runScoped(block: suspend () -> R): R = coroutineScope { block() }
}
