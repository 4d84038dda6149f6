/*
 * Bundles up to three captured values into one single-argument callback whose behavior is picked
 * by an integer kind. Kind 0 handles a sort-order choice from a menu. Any other kind attaches a
 * lifecycle observer inside a disposable effect and removes it again on dispose.
 */
package app.incidents.screens

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.contentlist.LifecycleObserverEffect
import app.sorting.SortOrder

// [kind] picks which of the bundled callbacks runs.
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val sortOrder = value as SortOrder
            // The change callback runs only when the picked order differs from the current one.
            // Re-selecting the active order just closes the menu.
            if (sortOrder != (first as SortState).sortOrder) {
                (second as (SortOrder) -> Unit).invoke(sortOrder)
            }
            setExpanded(third as MutableState<Boolean>, false)
            Unit
        }
        else -> {
            val scope = value as DisposableEffectScope
            val lifecycleObserver = LifecycleObserverEffect(second as Context, third as () -> Unit)
            val lifecycleOwner = first as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            // Returning the onDispose result lets a DisposableEffect remove the observer when the
            // effect leaves composition. Without it, the observer would stay attached to the
            // owner's lifecycle.
            scope.onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
        }
    }
}
