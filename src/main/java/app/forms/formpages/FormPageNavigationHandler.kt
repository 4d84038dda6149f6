/*
 * Pushes a FormPageDestination for a tapped form page. The form, monitor, period, sensor, event
 * and selection-mode values come from the view state, and the page id comes from the caller.
 */
package app.forms.formpages

import net.cylerel.app.forms.formpage.FormPageDestination
import cafe.adriel.voyager.navigator.Navigator

class FormPageNavigationHandler(
    private val navigator: Navigator
) : Function2<FormPagesViewState, Long, Unit> {
    override fun invoke(
        p1: FormPagesViewState,
        formPageId: Long
    ) {
        val periodId = p1.periodId
        val monitorId = p1.monitorId
        val formId = p1.formId
        // If any of periodId, monitorId or formId is null, nothing is pushed and the tap has no
        // effect.
        if (periodId != null && monitorId != null && formId != null) {
            val destination = FormPageDestination(
                formId,
                monitorId,
                formPageId,
                periodId,
                p1.sensorId,
                p1.currentEventUuid,
                p1.isFormSelectionMode
            )
            navigator.push(destination)
        }
    }
}
