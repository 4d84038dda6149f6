/*
 * Mode 0 turns p1 into an index, takes that element of payload and returns what the source
 * function gives for it. Other modes read source as an l5.i_2 entry and payload as an optional
 * Bundle. They register an l5.h_2 observer with the owner from entry.d when one exists, pass each
 * event of l5.i_2.x to l5.i_2.d, and return l5.b_2 holding the chosen dispose action.
 */
package app.incidents.screens

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEffectLambda(
    private val mode: Int,
    private val source: Any?,
    private val payload: Any?
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val page = (p1 as Number).toInt()
                val item = (payload as List<*>)[page]
                return (source as (Any?) -> Any?).invoke(item)
            }

            else -> {
                p1 as DisposableEffectScope
                val entry = source as l5.i_2
                val owner: LifecycleOwner? = entry.d.get()
                val arguments = payload as Bundle?
                val onDispose: Function0<*>
                // A null owner leaves no observer registered, and l5.g_2.a is used as the dispose
                // action instead.
                if (owner != null) {
                    val observer = l5.h_2(entry, arguments)
                    val lifecycle: Lifecycle = owner.lifecycle
                    lifecycle.addObserver(observer)
                    onDispose = l5.f_2(lifecycle, observer)
                } else {
                    onDispose = l5.g_2.a
                }
                for (event: Lifecycle.Event in l5.i_2.x) {
                    l5.i_2.d(entry.a, event)
                }
                return l5.b_2(onDispose, entry, arguments)
            }
        }
    }
}
