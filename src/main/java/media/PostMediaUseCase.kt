/*
 * Carries media attached to posts and comments from the local queue to Firestore. savePendingMedia
 * queues items in the local data source as READY_FOR_UPLOAD, and getMediaReadyForUpload streams
 * ready rows from the media repository, capped by the runtime upload limit. After an upload,
 * ackPostMedia deletes the local file and stores the returned preview and original URLs, MIME
 * types and statuses through markUploaded, while the no-argument postMediaUploaded streams the
 * repository's uploaded media. The three suspend methods ending in MediaUploaded copy those values
 * into a Firestore post, comment or entity comment document and only then delete the pending row.
 * clearPostMedia drops a file and its row without any Firestore write.
 */
package media

import app.domain.models.ActionMediaDomainModel
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import local.PendingPostMediaDataSource
import app.database.adapter.PendingPostMediaEntity
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.UploadStatus
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.network.model.content.UploadContentsApiModel
import app.prefs.AppPreferences
import app.featureflags.RuntimeBehaviour
import storage.MediaRepository
import timber.log.Timber

/**
 * sessionStore supplies the tenant and user ids, read at call time rather than cached. firestore
 * is used only by the three MediaUploaded writers, and preferences only for uploadLimit. In
 * getMediaReadyForUpload the tenant id is read once per limit emission, so a tenant change alone
 * does not trigger a new query.
 */
class PostMediaUseCase(
    val firestore: FirebaseFirestore,
    val localDataSource: PendingPostMediaDataSource,
    val mediaRepository: MediaRepository,
    val sessionStore: AppPreferences,
    val preferences: RuntimeBehaviour
) {
    // Re-queries the ready media whenever the upload limit changes
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getMediaReadyForUpload(): Flow<List<PendingPostMediaDomainModel>> =
        preferences.uploadLimit
            .flatMapLatest { limit ->
                mediaRepository.getReadyForUpload(limit, sessionStore.getTenantId())
            }
            .map { media ->
                media.map { record ->
                    PendingPostMediaDomainModel(
                        record.mediaType,
                        record.filePath,
                        record.uuid,
                        record.postUuid,
                        record.commentUuid,
                        record.capturedDate,
                        record.hasPOP
                    )
                }
            }

    /**
     * No-argument overload, separate from the suspend postMediaUploaded below. Each record's
     * fields are passed positionally, so their order must match the UploadedPostMediaDomainModel
     * constructor.
     */
    fun postMediaUploaded(): Flow<List<UploadedPostMediaDomainModel>> =
        mediaRepository.getUploadedMedia()
            .map { media ->
                media.map { record ->
                    UploadedPostMediaDomainModel(
                        record.uuid,
                        record.postUuid,
                        record.commentUuid,
                        record.mediaType,
                        record.previewFullUrl,
                        record.previewMimeType,
                        record.previewStatus,
                        record.originalFullUrl,
                        record.originalMimeType,
                        record.originalStatus
                    )
                }
            }

    /**
     * Each item gets its own Date() while mapping, so createdDate values in one batch can differ
     * by milliseconds. uuid, type, file path, captured date and hasPop come straight from each
     * action.
     */
    suspend fun savePendingMedia(
        postUuid: String,
        commentUuid: String,
        actionsMedia: List<ActionMediaDomainModel>
    ) {
        // Every item gets the session's tenant, READY_FOR_UPLOAD, PENDING for both
        // renditions, and the user's id. An empty list reaches insertAll as an empty list.
        localDataSource.insertAll(
            actionsMedia.map { action ->
                PendingPostMediaEntity(
                    uuid = action.uuid,
                    tenantId = sessionStore.getTenantId(),
                    postUuid = postUuid,
                    commentUuid = commentUuid,
                    uploadStatus = UploadStatus.READY_FOR_UPLOAD,
                    mediaType = action.type,
                    filePath = action.filePath,
                    userId = sessionStore.getCurrentUserId(),
                    creationType = CreationType.CLIENT,
                    createdDate = Date(),
                    capturedDate = action.capturedDate,
                    hasPOP = action.hasPop,
                    previewContentStatus = ContentStatus.PENDING,
                    originalContentStatus = ContentStatus.PENDING
                )
            }
        )
    }

    /**
     * Discards a queued item with no upload: the file goes first, then the pending row is deleted
     * by uuid.
     */
    suspend fun clearPostMedia(uuid: String, filePath: String) {
        // Prefix for the log line written when deleting the file throws.
        val EXC = "clearPostMedia file delete error"
        try {
            // Only a thrown exception is logged; the Boolean that delete returns is not checked,
            // so the row below is deleted whether or not the file was removed.
            File(filePath).delete()
        } catch (e: Exception) {
            Timber.e("$EXC $e")
        }
        localDataSource.deletePendingMedia(uuid)
    }

    /**
     * Records a finished upload. The ack's preview and original parts supply the URL, MIME type
     * and status that markUploaded stores against the session tenant and this uuid.
     */
    suspend fun ackPostMedia(uuid: String, filePath: String, ack: UploadContentsApiModel) {
        val EXC = "ackPostMedia file delete error"
        try {
            // As in clearPostMedia, the file is deleted before the row changes, and a throwing
            // delete is logged without stopping markUploaded.
            File(filePath).delete()
        } catch (e: Exception) {
            Timber.e("$EXC $e")
        }
        localDataSource.markUploaded(
            tenantId = sessionStore.getTenantId(),
            uuid = uuid,
            previewFullUrl = ack.preview.fullUrl,
            previewMimeType = ack.preview.mimeType,
            previewStatus = ack.preview.contentStatus,
            originalFullUrl = ack.original.fullUrl,
            originalMimeType = ack.original.mimeType,
            originalStatus = ack.original.contentStatus
        )
    }

    /**
     * Writes the six rendition fields for one media uuid into tenants/{tenantId}/posts/{postId}.
     * The parameters mirror what ackPostMedia stored locally.
     */
    suspend fun postMediaUploaded(
        tenantId: String,
        postId: String,
        uuid: String,
        previewFullUrl: String,
        previewMimeType: String,
        previewStatus: ContentStatus,
        originalFullUrl: String,
        originalMimeType: String,
        originalStatus: ContentStatus
    ) {
        try {
            // FieldPath.of treats each segment literally, so dots in uuid are not read as nesting.
            // update sets only these six contents.<uuid> fields and leaves other entries under
            // contents alone. A missing post document makes update fail, which lands in the catch.
            // Statuses go out by enum name, e.g. ContentStatus.PENDING as "PENDING".
            firestore
                .collection("tenants").document(tenantId)
                .collection("posts").document(postId)
                .update(
                    FieldPath.of("contents", uuid, "preview", "fullUrl"), previewFullUrl,
                    FieldPath.of("contents", uuid, "preview", "mimeType"), previewMimeType,
                    FieldPath.of("contents", uuid, "preview", "contentStatus"), previewStatus.name,
                    FieldPath.of("contents", uuid, "original", "fullUrl"), originalFullUrl,
                    FieldPath.of("contents", uuid, "original", "mimeType"), originalMimeType,
                    FieldPath.of("contents", uuid, "original", "contentStatus"), originalStatus.name
                )
                .await()
            Timber.d("postMediaUploaded success")
            // Reached only after await returns, so the pending row is deleted only once Firestore
            // has accepted the write. On any failure it stays in place.
            localDataSource.deletePendingMedia(uuid)
        } catch (e: Exception) {
            // Cancellation is rethrown. Permission denial is logged as a warning; no other failure
            // is rethrown, so callers never see one.
            if (e is CancellationException) throw e
            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                Timber.w(e, "postMediaUploaded failed")
            } else if (e !is CancellationException) {
                Timber.e(e, "postMediaUploaded failed: ${e.message}")
            }
        }
    }

    /**
     * Same write as the post variant, one level deeper at
     * tenants/{tenantId}/posts/{postId}/comments/{commentId}. Both ids must name existing
     * documents for update to succeed.
     */
    suspend fun commentMediaUploaded(
        tenantId: String,
        postId: String,
        commentId: String,
        uuid: String,
        previewFullUrl: String,
        previewMimeType: String,
        previewStatus: ContentStatus,
        originalFullUrl: String,
        originalMimeType: String,
        originalStatus: ContentStatus
    ) {
        try {
            // The long FieldPath.of calls are split over several lines but name the same six
            // contents.<uuid> fields as the post write.
            firestore
                .collection("tenants").document(tenantId)
                .collection("posts").document(postId)
                .collection("comments").document(commentId)
                .update(
                    FieldPath.of("contents", uuid, "preview", "fullUrl"), previewFullUrl,
                    FieldPath.of("contents", uuid, "preview", "mimeType"), previewMimeType,
                    FieldPath.of(
                        "contents",
                        uuid,
                        "preview",
                        "contentStatus"
                    ), previewStatus.name,
                    FieldPath.of("contents", uuid, "original", "fullUrl"), originalFullUrl,
                    FieldPath.of("contents", uuid, "original", "mimeType"), originalMimeType,
                    FieldPath.of(
                        "contents",
                        uuid,
                        "original",
                        "contentStatus"
                    ), originalStatus.name
                )
                .await()
            Timber.d("commentMediaUploaded success")
            // As in the post variant, the pending row is deleted only after the write succeeds.
            localDataSource.deletePendingMedia(uuid)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops. Every other failure is
            // logged and swallowed, so the pending row survives and the caller sees a normal
            // return.
            if (e is CancellationException) throw e
            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                Timber.w(e, "commentMediaUploaded failed")
            } else if (e !is CancellationException) {
                Timber.e(e, "commentMediaUploaded failed: ${e.message}")
            }
        }
    }


    // =========== ENTITY POSTS MEDIA RELATED ===============

    suspend fun entityCommentMediaUploaded(
        tenantId: String,
        entityId: String,
        entityCommentId: String,
        uuid: String,
        previewFullUrl: String,
        previewMimeType: String,
        previewStatus: ContentStatus,
        originalFullUrl: String,
        originalMimeType: String,
        originalStatus: ContentStatus
    ) {
        // Writes to tenants/{tenantId}/entityPosts/{entityId}/entityComments/{entityCommentId},
        // using the same contents.<uuid> field layout as the post and comment writes.
        try {
            firestore
                .collection("tenants").document(tenantId)
                .collection("entityPosts").document(entityId)
                .collection("entityComments").document(entityCommentId)
                .update(
                    FieldPath.of("contents", uuid, "preview", "fullUrl"), previewFullUrl,
                    FieldPath.of("contents", uuid, "preview", "mimeType"), previewMimeType,
                    FieldPath.of(
                        "contents",
                        uuid,
                        "preview",
                        "contentStatus"
                    ), previewStatus.name,
                    FieldPath.of("contents", uuid, "original", "fullUrl"), originalFullUrl,
                    FieldPath.of("contents", uuid, "original", "mimeType"), originalMimeType,
                    FieldPath.of(
                        "contents",
                        uuid,
                        "original",
                        "contentStatus"
                    ), originalStatus.name
                )
                .await()
            Timber.d("entityCommentMediaUploaded success")
            // Deleted only after the entity comment update is acknowledged.
            localDataSource.deletePendingMedia(uuid)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // PERMISSION_DENIED is logged as a warning. Any other non-cancellation failure is
            // logged as an error with its message, and the pending row is kept.
            if (e is FirebaseFirestoreException && e.code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                Timber.w(e, "entityCommentMediaUploaded failed")
            } else if (e !is CancellationException) {
                Timber.e(e, "entityCommentMediaUploaded failed: ${e.message}")
            }
        }
    }
}
