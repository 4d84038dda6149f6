package net.cylerel.app.core.features.media

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.database.adapter.UploadDao
import app.network.api.ApiClientProvider
import media.LocalMediaRepository
import net.cylerel.app.core.enums.UploadStatus
import org.koin.core.context.GlobalContext
import retrofit2.Response
import timber.log.Timber
import java.io.FileNotFoundException

/**
 * Uploads one queued media file of the upload queue (pending_media: an incident event's photo or
 * video once the server acknowledged the event, a sensor's or a user's photo), the sibling of
 * PostMediaUploadWorker for the media that belong to no post. The row, found by its uuid, says
 * which file and kind it is; once the server has the file the row is UPLOADED.
 */
class MediaUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    private val upoloadService by GlobalContext.get().inject<ApiClientProvider>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val uploadDao by GlobalContext.get().inject<UploadDao>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val uploadRepository by GlobalContext.get().inject<LocalMediaRepository>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val mediaUuidStr : String get() { return inputData.getString(INPUT_MEDIA_UUID) ?: "" }
    private val baseUrlStr : String get() { return inputData.getString(INPUT_BASE_URL) ?: "" }

    override suspend fun doWork(): Result {
        // A row that is gone (cleared meanwhile) has nothing left to upload.
        val media = uploadDao.findByUuid(mediaUuidStr) ?: return Result.failure()
        Timber.e("MediaUploadWorker doWork mediaUuid=${media.uuid} type=${media.mediaType} baseUrl=${baseUrlStr}")
        var result : Result
        try {
            val response = upoloadService.uploadMedia(
                media.mediaType,
                media.filePath,
                baseUrlStr,
                media.uuid,
                media.capturedDate,
                media.hasPOP
            )
            result = mediaResult(media.filePath, media.uuid, response)
        } catch(e : Exception) {
            Timber.e(e, "MediaUploadWorker")
            // A missing file cannot appear on a retry: the file's record is cleared, no retry.
            if(e is FileNotFoundException) {
                uploadRepository.clearMedia(media.uuid, media.filePath)
                return Result.failure()
            }
            result = shouldRetry(media.uuid)
        }
        return result
    }

    suspend fun mediaResult(filePath: String, mediaUuid: String, uploadResponse: Response<*>): Result {
        Timber.e("MediaUploadWorker result code=${uploadResponse.code()} success=${uploadResponse.isSuccessful}")
        if (!uploadResponse.isSuccessful) {
            // 412 Precondition Failed is terminal, as for the posts' media: the record is cleared.
            return if(uploadResponse.code() == 412) {
                uploadRepository.clearMedia(mediaUuid, filePath)
                Result.failure()
            } else {
                shouldRetry(mediaUuid)
            }
        }
        uploadDao.updateStatusByUuid(mediaUuid, UploadStatus.UPLOADED)
        Timber.e("MediaUploadWorker success uuid=${mediaUuid}")
        return Result.success()
    }

    private fun shouldRetry(uuid: String): Result {
        // At most four runs, as for the posts' media.
        Timber.e( "MediaUploadWorker shouldRetry uuid=$uuid runAttemptCount=$runAttemptCount")
        return if(runAttemptCount < 3) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    companion object {
        const val INPUT_MEDIA_UUID = "INPUT_MEDIA_UUID"
        const val INPUT_BASE_URL = "INPUT_BASE_URL"
    }
}
