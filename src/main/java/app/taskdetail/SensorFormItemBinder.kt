/*
 * Fills a sensor-progress view with one page. It works out from the form id whether the report is
 * late, wraps the page-change and user callbacks in small handlers, and passes all of these to the
 * view's bind call.
 */
package app.taskdetail

import app.content.firestore.isLateReport
import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.sensor.formprogress.TaskDetailsUiModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.tasks.taskdetails.items.TaskDetailsFormBySensorProgressItem

internal class SensorFormItemBinder(
    private val page: FormBySensorProgressDomainModel,
    private val state: TaskDetailsUiModel,
    private val onPageAction: (FormBySensorProgressDomainModel) -> Unit,
    private val onPageChange: (Long, Long, FormBySensorProgressDomainModel) -> Unit,
    private val onUserSelected: (UserSummaryDomainModel) -> Unit,
) : (TaskDetailsFormBySensorProgressItem) -> Unit {

    override fun invoke(item: TaskDetailsFormBySensorProgressItem) {
        // Recomputed on each bind from the state held by this binder.
        val lateReport = isLateReport(state.formId)
        // Supplies the form report id and page id from the same state, so the view only has to
        // report the page.
        val formPageSelectionHandler = FormPageSelectionHandler(
            onPageSelected = onPageChange,
            state = state
        )
        val userSelectionHandler = UserSelectionHandler(
            onUserSelected = onUserSelected,
        )
        item.bind(
            page,
            lateReport,
            formPageSelectionHandler,
            onPageAction,
            userSelectionHandler,
        )
    }
}
