/*
 * Turns a page selection into a call of the wider page callback, adding two ids from the details
 * state.
 */
package app.taskdetail

import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.sensor.formprogress.TaskDetailsUiModel

internal class FormPageSelectionHandler(
    private val onPageSelected: (Long, Long, FormBySensorProgressDomainModel) -> Unit,
    private val state: TaskDetailsUiModel,
) : (FormBySensorProgressDomainModel) -> Unit {

    /**
     * The ids are read from state at each call.
     */
    override fun invoke(page: FormBySensorProgressDomainModel) {
        onPageSelected(state.formReportId, state.pageId, page)
    }

}
