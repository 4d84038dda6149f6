/*
 * Writes a new name into the edited group, storing an empty string as null; a blank but non-empty
 * name is kept, and ValidateGroupAction later rejects it.
 */
package editgroup

import kotlinx.coroutines.flow.update

internal class SetGroupName(
    private val viewModel: EditGroupViewModel
) : (String) -> Unit {

    override fun invoke(name: String) {
        viewModel._state.update {
            it.copy(
                editedGroup = viewModel.state.value.editedGroup?.copy(
                    name = if (name.isEmpty()) null else name
                )
            )
        }
    }
}
