/*
 * Lets one class act as several single-argument callbacks. The variant fixed at construction
 * decides which casts are applied to the argument and to target, so a mismatched type raises
 * ClassCastException only when the callback is invoked. ScreenContent uses variant 0 for a Boolean
 * flag callback.
 */
package admin.detail

import android.os.Handler
import async.tasks.DoubleCallbackRunnable
import app.incidents.close.PhotoEditorBinder

// variants 0 to 2 forward the value to a callback, any other variant posts it to the binder's handler
internal class DispatchingCallback(
    val target: Any?,
    val variant: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val enabled = p1 as Boolean
                (target as Function1<Any?, Unit>).invoke(enabled)
            }
            1 -> {
                val value = p1 as String
                (target as Function1<Any?, Unit>).invoke(value)
            }
            2 -> {
                val text = p1 as String
                (target as Function1<Any?, Unit>).invoke(text)
            }
            else -> {
                val value = p1 as Double
                val binder = target as PhotoEditorBinder
                // Posting returns at once; the runnable holding binder and value runs later on the
                // handler's looper.
                val runnable = DoubleCallbackRunnable(binder, value)
                (binder.handler as Handler).post(runnable)
            }
        }
    }
}
