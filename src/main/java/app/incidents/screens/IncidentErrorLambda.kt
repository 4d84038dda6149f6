/*
 * Turns a zero-argument action into a one-argument callback. Kind 1 shows an error string on the
 * given IncidentFeedErrorView and hands it the action, and every other kind runs the action
 * directly.
 */
package app.incidents.screens

import net.cylerel.app.incidentfeed.IncidentFeedErrorView

class IncidentErrorLambda(
    val kind: Int,
    val action: Function0<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (p1 as Boolean)
                action.invoke()
                return Unit
            }
            1 -> {
                p1 as IncidentFeedErrorView
                // The action is not run here but is given to showError along with the message.
                p1.showError(p1.context.getString(2131952182), action)
                return Unit
            }
            else -> {
                (p1 as Boolean)
                action.invoke()
                return Unit
            }
        }
    }
}
