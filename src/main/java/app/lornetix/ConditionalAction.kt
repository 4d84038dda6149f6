/*
 * When invoked, asks the function currently stored in flagRef; if it answers true, the state is
 * set to true, and otherwise the callback runs with null.
 */
package app.lornetix

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ConditionalAction(
    val flagRef: Ref.ObjectRef<*>,
    val callback: (Any?) -> Unit,
    val state: MutableState<Boolean>
) : () -> Any? {

    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val isPhoto = (flagRef.element as () -> Boolean).invoke()
        if (isPhoto) {
            state.value = true
        } else {
            callback.invoke(null)
        }
        return Unit
    }
}
