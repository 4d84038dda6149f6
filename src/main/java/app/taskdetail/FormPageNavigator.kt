/*
 * Turns a timeline page click into navigation to FormPageDestination. It combines the caller's
 * monitorId and periodId with the formId, pageId and proofSensorId from TaskTimelineFormBySensor,
 * and its signature matches onTimelineClick.
 */
package app.taskdetail

import app.tasks.timeline.TaskTimelineFormBySensor
import navigation.Navigator
import net.cylerel.app.forms.formpage.FormPageDestination

class FormPageNavigator constructor(val navigator: Navigator) : Function3<Long, Long, TaskTimelineFormBySensor, Unit> {
    override fun invoke(monitorId: Long, periodId: Long, formPage: TaskTimelineFormBySensor) {
        navigator.navigate(
                FormPageDestination(
                    formId = formPage.formId,
                    monitorId = monitorId,
                    pageId = formPage.pageId,
                    periodId = periodId,
                    proofSensorId = formPage.proofSensorId
                )
        )
    }
}
