package admin.detail

import app.group.GroupSummary
import app.user.EditUserModel
import inputs.InputError

/**
 * The edit-user screen's state (EditUserViewModel): the user as loaded ([currentUser]) and as
 * edited ([modifiedUser]), loading until the user is read, saving while an edit is sent; the
 * groups to pick from and the user's ones; what is wrong with the input.
 */
data class DetailUiState(
    val userUuid: String,
    val loading: Boolean = true,
    val saving: Boolean = false,
    val currentUser: EditUserModel? = null,
    val modifiedUser: EditUserModel? = null,
    val availableGroups: List<GroupSummary> = emptyList(),
    val userGroups: List<GroupSummary> = emptyList(),
    val errors: List<InputError> = emptyList(),
) {
    /** The edited user differs from the loaded one. */
    val hasUnsavedChanges: Boolean get() = modifiedUser != currentUser

    /** The same, under the old fragment's name (EditUserFragment). */
    val hasChanges: Boolean get() = hasUnsavedChanges

    /** A loaded user with a login, changed, and no input error. */
    val canSubmit: Boolean get() = hasUnsavedChanges && !modifiedUser?.login.isNullOrBlank() && errors.isEmpty()

    val isSubmitting: Boolean get() = saving
}
