/*
 * Switches to the timeline tab, leaving exactly one selection flag true, so FormBySensorContent
 * renders only the timeline section.
 */
package app.taskdetail

import kotlinx.coroutines.flow.update

class SelectTimelineAction constructor(
    private val viewModel: TaskDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.update {
            it.copy(
                timelineSelected = true,
                progressSelected = false,
                mediaSelected = false
            )
        }
    }
}
