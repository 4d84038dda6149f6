/*
 * Snapshot of the create-user form that holds the starting and edited user, the group choices, the
 * input errors and the progress flag; hasChanges compares the two users by value.
 */
package admin.detail

import app.user.CreateUserModel
import inputs.InputError as AbstractWorkerFactory
import java.util.Date

data class CreateUserViewState(
    val originalUser: CreateUserModel,
    val createdUser: CreateUserModel,
    val photoModifiedDate: Date,
    val creating: Boolean = false,
    val allGroups: List<app.group.GroupSummary> = emptyList(),
    val userGroups: List<app.group.GroupSummary> = emptyList(),
    val errors: List<AbstractWorkerFactory> = emptyList()
) {
    /**
     * Because this is an initializer, every copy recomputes it.
     */
    val hasChanges: Boolean = createdUser != originalUser
}
