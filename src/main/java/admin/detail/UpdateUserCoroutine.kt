/*
 * Saves the edited user. It raises saving, sends currentUser and modifiedUser to editUser, and on
 * success queues the photo for upload. It then publishes the result and lowers saving.
 */
package admin.detail

import app.oneshot.OneShot
import app.user.UserEditError
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber
import app.database.adapter.PendingMediaEntity
import java.util.Date

class UpdateUserCoroutine(private val input: EditUserViewModel) {
    suspend operator fun invoke() {
        input.uiState.update { it.copy(saving = true) }
        // The snapshot is read after saving is raised, so edits made while the save runs are not
        // sent.
        val state = input.uiState.value
        val current = state.currentUser
        val modified = state.modifiedUser

        // Without both users loaded the save ends here and publishes no result.
        if (current == null || modified == null) {
            input.uiState.update { it.copy(saving = false) }
            return
        }

        val result = input.userService.editUser(current, modified)

        if (result is UserEditError.Success) {
            // Only a set filePath is queued, keyed by the edited user's id and recorded against
            // the signed-in user.
            modified.filePath?.let { path ->
                Timber.d("Uploading Image $path")

                val media = PendingMediaEntity(
                    parentIdentifier = modified.userId.toString(),
                    tenantId = input.uploadRepository.sessionManager.getTenantId(),
                    uuid = modified.userId.toString(),
                    uploadStatus = UploadStatus.READY_FOR_UPLOAD,
                    mediaType = MediaType.USER,
                    filePath = path,
                    userId = input.sessionStore.currentUserId,
                    creationType = CreationType.CLIENT,
                    createdDate = Date(),
                    capturedDate = null,
                    hasPOP = false
                )

                input.uploadRepository.mediaDao.insert(media)
            }
        }

        // Published for every editUser result, success or error, before saving is cleared.
        input.userResult.value = OneShot(result)
        input.uiState.update { it.copy(saving = false) }
    }
}
