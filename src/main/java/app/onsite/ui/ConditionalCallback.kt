/*
 * Runs whatever check the shared holder contains at call time, so a later replacement takes
 * effect; a true result sets visible, while false calls onFalse with null.
 */
package app.onsite.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class ConditionalCallback(
    private val condition: Ref.ObjectRef<Function0<*>>,
    private val onFalse: Function1<Unit?, Unit>,
    private val visible: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        if (condition.element.invoke() as Boolean) {
            visible.value = true
        } else {
            onFalse.invoke(null)
        }
    }
}
