/*
 * Routes one callback type to three actions chosen by kind. Kinds 0 and 1 cast target to a
 * Navigator and navigate to a camera or task-comment destination. Any other kind binds a completed
 * form item with the form model's user and client date. p1 must have the type that each kind casts
 * it to.
 */
package app.incidents.ui2

import app.form.FormPageStateDomainModel
import navigator.Navigator
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
import net.cylerel.app.forms.formpage.FormPageCompletedItem
import net.cylerel.app.incidents.lornetix.camera.IncidentCameraDestination
import net.cylerel.app.tasks.createcomment.CreateTaskCommentDestination
import kotlin.math.abs
import kotlin.math.min

class DestinationCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Example: index 3 gives abs(7) = 7; index 15 gives 5; index -5 gives 15, which
                // min caps to 10.
                val index = p1 as Int
                val destination =
                    IncidentCameraDestination(
                        min(abs(10 - index), 10),
                        IncidentContentCapturedType.AFTER,
                        28,
                    )
                (target as Navigator).navigate(destination)
            }
            1 -> {
                val id = p1 as Long
                val destination = CreateTaskCommentDestination(id)
                (target as Navigator).navigate(destination)
            }
            else -> {
                val item = p1 as FormPageCompletedItem
                val model = target as FormPageStateDomainModel
                val clientDate = model.clientDate
                item.bind(model.user, clientDate)
            }
        }
    }
}
