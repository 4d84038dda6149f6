/*
 * Collects a flow into a Compose state holder inside the lifecycle-bound block that C_2.a runs.
 * Each emitted value is written as it arrives.
 */
package app.lifecycle

import androidx.compose.runtime.w0_2
import androidx.lifecycle.C_2
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class CollectAsStateJob(private val lifecycle: Lifecycle, private val flow: Flow<Any?>) {
    suspend fun collectInto(state: w0_2<Any?>) {
        C_2.a(lifecycle) {
            // Collects in place unless another context is requested
            val context = EmptyCoroutineContext
            if (context == EmptyCoroutineContext) {
                // Every emission overwrites the state, so it holds only the latest value.
                flow.collect { state.value = it }
            } else {
                withContext(context) {
                    flow.collect { state.value = it }
                }
            }
        }
    }
}
