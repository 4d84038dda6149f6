/*
 * Switches to the progress tab. MutableStateFlow.update reruns the copy if another update lands
 * first, so no value from a lost update survives.
 */
package app.taskdetail

import kotlinx.coroutines.flow.update

class SelectProgressAction constructor(
    private val viewModel: TaskDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.state.update {
            it.copy(
                timelineSelected = false,
                progressSelected = true,
                mediaSelected = false
            )
        }
    }
}
