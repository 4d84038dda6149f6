/*
 * Reacts to the outcome of saving a group. Success calls onDismiss, and each of the two error
 * types loads its own string resource and passes it with n4_2.Short to snackbarHostState.a. Any
 * other SavedGroup type does nothing.
 */
package editgroup

import G0.n4_2
import G0.z4_2
import android.content.Context
import app.group.repository.SaveGroupError
import app.group.repository.SaveGroupInfoError
import app.group.repository.SaveGroupSuccess
import app.group.repository.SavedGroup
import G0.a

/**
 * Shows a message for the provided save group state.
 */
internal suspend fun showEditGroupMessage(
    saveGroupState: SavedGroup,
    onDismiss: () -> Unit,
    snackbarHostState: z4_2,
    context: Context
) {
    when (saveGroupState) {
        is SaveGroupSuccess -> {
            onDismiss()
        }

        is SaveGroupInfoError -> {
            // The text is resolved from context at call time, so it follows the current
            // configuration's locale.
            val messageText = context.getString(R.string.error_failed_unable_to_get_info)
            snackbarHostState.a(
                messageText,
                n4_2.Short
            )
        }

        is SaveGroupError -> {
            val messageText = context.getString(R.string.error_group_failed_to_save)
            snackbarHostState.a(
                messageText,
                n4_2.Short
            )
        }

        else -> Unit
    }
}
