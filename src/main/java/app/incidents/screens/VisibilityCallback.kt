/*
 * Wraps an optional action as a one-argument callback. Kind 0 runs it for any Boolean argument,
 * and other kinds run it only when the VisibilityEvent reports that it is visible.
 */
package app.incidents.screens

import events.VisibilityEvent

class VisibilityCallback(
    val kind: Int,
    val action: Function0<Any?>?
) : Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any {
        when (kind) {
            0 -> {
                (event as Boolean)
                // Kind 0 needs a non-null action, and a null action throws here.
                action!!.invoke()
                return Unit
            }
            else -> {
                if ((event as VisibilityEvent).isVisible()) {
                    // A null action is skipped here.
                    action?.invoke()
                }
                return Unit
            }
        }
    }
}
