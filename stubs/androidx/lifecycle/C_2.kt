// R8-renamed name (Kotlin users): C_2.a(lifecycle) { ... } is
// lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { ... } (lifecycle-runtime 2.8.7), as
// collectAsStateWithLifecycle runs it.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object C_2 {
    suspend fun a(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
