package media

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.appstate.jobs.AuthState
import net.cylerel.app.core.features.appstate.AppStateController
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.features.media.MediaUploadWorker
import net.cylerel.app.core.features.media.PostMediaUploadWorker
import timber.log.Timber

/**
 * Moves post and comment media to the server in the background: each row that becomes ready for
 * upload (PostMediaUseCase.savePendingMedia) is handed to a PostMediaUploadWorker (one unique work
 * per media), and each row the server acknowledged is written to its post or comment in the store.
 * The queued media of incidents, sensors and users (pending_media) that become ready go to a
 * MediaUploadWorker each.
 */
class PostMediaUploadScheduler(
    private val context: Context,
    private val media: PostMediaUseCase,
    private val session: AppPreferences,
    private val appState: AppStateController,
    private val scope: CoroutineScope,
) {
    /** Follows the media of the signed-in session (each sign-in follows its own tenant's rows). */
    fun start(): Job = scope.launch {
        appState.authState.collectLatest { auth ->
            if (auth != AuthState.AUTHENTICATED) return@collectLatest
            coroutineScope {
                launch { media.getMediaReadyForUpload().collect { ready -> ready.forEach(::enqueue) } }
                launch { media.postMediaUploaded().collect { uploaded -> uploaded.forEach { write(it) } } }
                launch { media.mediaRepository.getPendingMediaReadyForUpload(session.getTenantId()).collect { ready -> ready.forEach(::enqueueMedia) } }
            }
        }
    }

    private fun enqueue(item: PendingPostMediaDomainModel) {
        val request = OneTimeWorkRequestBuilder<PostMediaUploadWorker>()
            .setInputData(
                workDataOf(
                    PostMediaUploadWorker.INPUT_MEDIA_UUID to item.uuid,
                    PostMediaUploadWorker.INPUT_FILE_PATH to item.filePath,
                    PostMediaUploadWorker.INPUT_MEDIA_TYPE to item.mediaType.name,
                    PostMediaUploadWorker.INPUT_POST_UUID to item.postUuid,
                    PostMediaUploadWorker.INPUT_COMMENT_UUID to item.commentUuid,
                    PostMediaUploadWorker.INPUT_BASE_URL to session.getClusterUrl(),
                    PostMediaUploadWorker.INPUT_CAPTURED_DATETIME to (item.capturedDate?.time ?: 0L),
                    PostMediaUploadWorker.INPUT_HAS_POP to item.hasPOP,
                )
            )
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(item.uuid, ExistingWorkPolicy.KEEP, request)
    }

    /** A queued incident, sensor or user media file (pending_media) goes up through a MediaUploadWorker. */
    private fun enqueueMedia(uuid: String) {
        val request = OneTimeWorkRequestBuilder<MediaUploadWorker>()
            .setInputData(workDataOf(MediaUploadWorker.INPUT_MEDIA_UUID to uuid, MediaUploadWorker.INPUT_BASE_URL to session.getClusterUrl()))
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(uuid, ExistingWorkPolicy.KEEP, request)
    }

    private suspend fun write(item: UploadedPostMediaDomainModel) {
        val tenantId = session.getTenantId() ?: return
        when (item.mediaType) {
            MediaType.POST -> media.postMediaUploaded(
                tenantId, item.postUuid, item.uuid, item.previewFullUrl, item.previewMimeType, item.previewStatus,
                item.originalFullUrl, item.originalMimeType, item.originalStatus,
            )
            MediaType.COMMENT -> media.commentMediaUploaded(
                tenantId, item.postUuid, item.commentUuid, item.uuid, item.previewFullUrl, item.previewMimeType,
                item.previewStatus, item.originalFullUrl, item.originalMimeType, item.originalStatus,
            )
            else -> Timber.d("Uploaded media %s of kind %s is not written to a post", item.uuid, item.mediaType)
        }
    }
}
