/*
 * Records the current user's new profile picture as a pending media row marked READY_FOR_UPLOAD,
 * storing only the local file path as the source instead of sending the file here. The tenant and
 * user id both come from authenticationService, read at call time.
 */
package app.profile.content

import app.database.adapter.PendingMediaEntity
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.enums.UploadStatus
import timber.log.Timber
import java.util.Date

internal suspend fun UserProfileViewModel.updateProfilePic(filePath: String) {
    val userId = authenticationService.currentUserId()
    Timber.d("Uploading User Profile Pic userId=${userId} filePath=" + filePath)

    localMediaRepository.insertMedia(
        pendingMedia = PendingMediaEntity(
            id = userId.toString(),
            tenantId = authenticationService.currentTenant(),
            parentId = userId.toString(),
            uploadStatus = UploadStatus.READY_FOR_UPLOAD,
            mediaType = MediaType.USER,
            sourceUrl = filePath,
            displayOrder = userId,
            createdDate = Date(),
            originId = CreationType.CLIENT,
        )
    )
}
