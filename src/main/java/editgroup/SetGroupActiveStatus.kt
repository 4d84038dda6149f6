/*
 * Maps a Boolean onto the edited group's status, ACTIVE for true and INACTIVE for false; with no
 * edited group, editedGroup stays null.
 */
package editgroup

import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.ActivityStatus

internal class SetGroupActiveStatus(
    private val viewModel: EditGroupViewModel
) : (Boolean) -> Unit {

    override fun invoke(active: Boolean) {
        viewModel._state.update {
            it.copy(
                editedGroup = viewModel.state.value.editedGroup?.copy(
                    status = if (active) ActivityStatus.ACTIVE else ActivityStatus.INACTIVE
                )
            )
        }
    }
}
