/*
 * Opens the form page for a timeline entry. It works like ProgressFormPageOpener but reads pageId
 * instead.
 */
package app.forms.ui

import cafe.adriel.voyager.navigator.Navigator
import app.tasks.timeline.TaskTimelineTorlaVia
import net.cylerel.app.forms.formpage.FormPageDestination

class TimelineFormPageOpener(
    val navigator: Navigator
) : Function3<Long, Long, TaskTimelineTorlaVia, Unit> {

    override fun invoke(
        monitorId: Long,
        periodId: Long,
        formInfo: TaskTimelineTorlaVia
    ) {
        // The form and page ids come from the timeline entry, while the monitor and period ids
        // come from the caller.
        val destination = FormPageDestination(
            formInfo.formId,
            monitorId,
            formInfo.pageId,
            periodId,
        )
        navigator.push(destination)
    }
}
