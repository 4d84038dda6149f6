/*
 * Validates the edited group and saves it if it passes. A missing or blank name adds
 * GroupNameRequired and an empty accountIds adds GroupAccountRequired; these errors replace the
 * ones in state, and EditGroupSaveAction is launched in viewModelScope.
 */
package editgroup

import androidx.lifecycle.viewModelScope
import app.permissions.GroupAccountRequired
import app.permissions.GroupNameRequired
import app.validation.ValidationError
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ValidateGroupAction(
    private val viewModel: EditGroupViewModel
) : () -> Unit {

    override fun invoke() {
        val errors = mutableListOf<ValidationError>()

        // Validate the group name.
        val groupName = viewModel.state.value.editedGroup?.name
        if (groupName == null || groupName.isBlank()) {
            errors.add(GroupNameRequired)
        }
        // Validate the group account.
        if (viewModel.state.value.editedGroup?.accountIds?.isEmpty() == true) {
            errors.add(GroupAccountRequired)
        }

        // Errors are written on every call, so an empty list clears earlier messages.
        viewModel._state.update { currentValue ->
            currentValue.copy(
                errors = errors
            )
        }

        // If there were no validation errors then save the group.
        if (viewModel.state.value.errors.isEmpty()) {
            val editedGroup = viewModel.state.value.editedGroup
            val originalGroup = viewModel.state.value.originalGroup
            // Saving also needs the original group; if either group is null, nothing is launched.
            if (editedGroup != null && originalGroup != null) {
                viewModel.viewModelScope.launch(block = EditGroupSaveAction(viewModel, originalGroup, editedGroup))
            }
        }
    }
}
