/*
 * Switches to the media tab by setting mediaSelected and clearing the other two flags in one
 * atomic state update.
 */
package app.taskdetail

import kotlinx.coroutines.flow.update

class SelectMediaAction constructor(
    private val viewModel: TaskDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.update {
            it.copy(
                timelineSelected = false,
                progressSelected = false,
                mediaSelected = true
            )
        }
    }
}
