/*
 * Runs one user creation for the view model: it sets the creating flag, passes the edited user to
 * the create use case and, when the result is a UserCreatedResult and a photo path is set, stores
 * the photo as a pending media upload keyed by the new user's id. The result is then published
 * once through createResult, and the creating flag is cleared.
 */
package admin.detail

import app.database.adapter.PendingMediaEntity
import app.oneshot.OneShot
import app.user.UserCreatedResult
import kotlinx.coroutines.flow.update
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber
import java.util.Date

class CreateUserJob(private val viewModel: CreateUserViewModel) {
    suspend fun run() {
        viewModel.state.update { it.copy(creating = true) }
        val result = viewModel.createUserUseCase.createUser(viewModel.state.value.createdUser)
        if (result is UserCreatedResult) {
            viewModel.state.value.createdUser.photoPath?.let { path ->
                Timber.d("Result: $result")
                Timber.d("Uploading Image $path user: ${result.id}")
                viewModel.mediaRepository.mediaDao.insert(
                    PendingMediaEntity(
                        uuid = result.id.toString(),
                        tenantId = viewModel.mediaRepository.sessionManager.tenantId,
                        parentIdentifier = result.id.toString(),
                        uploadStatus = UploadStatus.READY_FOR_UPLOAD,
                        mediaType = MediaType.USER,
                        filePath = path,
                        userId = viewModel.preferences.currentUserId,
                        creationType = CreationType.CLIENT,
                        createdDate = Date(),
                        capturedDate = null,
                        hasPOP = false
                    )
                )
            }
        }
        // This runs whatever the result is, so observers receive failures as well as successes.
        viewModel.createResult.value = OneShot(result)
        viewModel.state.update { it.copy(creating = false) }
    }
}
