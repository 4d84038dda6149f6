/*
 * Runs as a WorkManager coroutine job that uploads one media file for a post, comment or entity
 * comment. It reads its inputs from the keys in the companion object. doWork checks the media
 * type, calls uploadMedia, and passes the response to handleUploadResponse, which turns the HTTP
 * outcome into a work Result. A success acknowledges the media in PostMediaRepository and returns
 * output data. A 412 or a missing file clears the media record and fails for good, and other
 * errors retry until runAttemptCount reaches 3. The service and repository come from the global
 * Koin context, so Koin must be started before the worker runs.
 */
package net.cylerel.app.core.features.media

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.network.api.ApiClientProvider
import notification.MonitorNotifier
import org.koin.core.context.GlobalContext
import uh.PostMediaRepository
import retrofit2.Response
import timber.log.Timber
import net.cylerel.app.R
import net.cylerel.app.core.enums.MediaType
import net.cylerel.app.core.network.model.content.UploadContentResponseApiModel
import java.io.FileNotFoundException
import java.util.Date

class PostMediaUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Resolved lazily from the global Koin context on first use, with synchronized initialisation.
     */
    private val upoloadService by GlobalContext.get().inject<ApiClientProvider>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val uploadRepository by GlobalContext.get().inject<PostMediaRepository>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * A missing key falls back to "", and valueOf("") throws IllegalArgumentException.
     */
    private val mediaTypeEnum : MediaType get() { return MediaType.valueOf(inputData.getString(INPUT_MEDIA_TYPE) ?: "") }
    /**
     * This and the following string getters reread inputData on each access, and a missing key
     * yields "".
     */
    private val filePathStr : String get() { return inputData.getString(INPUT_FILE_PATH) ?: "" }
    private val postUuidStr : String get() { return inputData.getString(INPUT_POST_UUID) ?: "" }
    private val commentUuidStr : String get() { return inputData.getString(INPUT_COMMENT_UUID) ?: "" }
    private val mediaUuidStr : String get() { return inputData.getString(INPUT_MEDIA_UUID) ?: "" }
    private val baseUrlStr : String get() { return inputData.getString(INPUT_BASE_URL) ?: "" }
    /**
     * Zero or a negative value means no date was supplied; for example, 1000 becomes Date(1000)
     * and 0 becomes null.
     */
    private val capturedDate : Date? get() {
        val value = inputData.getLong(INPUT_CAPTURED_DATETIME,0)
        return if(value > 0) {
            Date(value)
        } else {
            null
        }
    }
    private val hasPop : Boolean get() { return inputData.getBoolean(INPUT_HAS_POP,false) }

    /**
     * Builds the notification shown while the work runs in the foreground. It is marked ongoing
     * and not auto-cancelled, at minimum priority.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val context = applicationContext
        val monitorNotifier = MonitorNotifier(context)
        monitorNotifier.createBuilder("CyleRelChannelUploads")
        monitorNotifier.setSmallIcon(R.drawable.ic_upload)
        monitorNotifier.setLaunchContentIntent()
        monitorNotifier.setContentTitle( context.getString( R.string.download_upload_title))
        monitorNotifier.setContentText( context.getString( R.string.download_uploading_text))
        monitorNotifier.builder?.setOngoing(true)
        monitorNotifier.setAutoCancel(false)
        monitorNotifier.builder?.setPriority(NotificationCompat.PRIORITY_MIN)
        val notification = monitorNotifier.build()
        // Uses a fixed notification id, so every run posts to the same notification slot.
        return ForegroundInfo(
            6000,
            notification,
            0)
    }

    override suspend fun doWork(): Result {
        // Read before the try block, so a missing or unknown type name throws out of doWork
        // instead of reaching shouldRetry.
        val mediaType = mediaTypeEnum
        Timber.e("PostMediaUploadWorker doWork mediaUuid=$mediaUuidStr postUuid=${postUuidStr} baseUrl=${baseUrlStr}")
        var result : Result
        try {
            // Only these three types are uploaded; any other type throws, is caught below and goes
            // through shouldRetry.
            when(mediaType) {
                MediaType.POST,
                MediaType.COMMENT,
                MediaType.ENTITY_COMMENT -> {
                    // All good, ready for uploading
                }
                else -> {
                    throw IllegalArgumentException("Invalid MediaType")
                }
            }
            val response = upoloadService.uploadMedia(
                mediaType,
                filePathStr,
                baseUrlStr,
                mediaUuidStr,
                capturedDate,
                hasPop
            )
            result = handleUploadResponse(mediaType, filePathStr, mediaUuidStr, postUuidStr, commentUuidStr, response)
        } catch(e : Exception) {
            Timber.e( "PostMediaUploadWorker", e)
            // A missing file cannot succeed on a later attempt, so the record is cleared and the
            // work fails without retrying.
            if(e is FileNotFoundException) {
                //
                // File is missing! Clear the media record.
                //
                uploadRepository.clearPostMedia(mediaUuidStr, filePathStr)
                return Result.failure()
            }
            result = shouldRetry(mediaUuidStr)
        }
        return result
    }

    /**
     * Maps the response to a Result: 412 clears the record and fails, and any other non-2xx code
     * retries through shouldRetry. A 2xx response acknowledges the uploaded contents and succeeds
     * with output data.
     */
    private suspend fun handleUploadResponse(
        type: MediaType,
        filePath: String,
        mediaUuid: String,
        postUuid: String,
        commentUuid: String,
        uploadResponse: Response<*>
    ): Result {
        Timber.e("PostMediaUploadWorker result code=${uploadResponse.code()} success=${uploadResponse.isSuccessful}")
        if (!uploadResponse.isSuccessful) {
            return if(uploadResponse.code() == 412) {
                //
                // Received 412 Precondition Failed: clear the media record.
                //
                Timber.e("PostMediaUploadWorker 412 uuid=${mediaUuid}")
                uploadRepository.clearPostMedia(mediaUuid, filePath)
                Result.failure()
            } else {
                // Codes of 500 and above are only logged here; they, like other non-412 client
                // errors, fall through to shouldRetry.
                if(uploadResponse.code() >= 500) {
                    //
                    // HTTP 502 errors etc.
                    Timber.i("PostMediaUploadWorker error code=${uploadResponse.code()} uuid=${mediaUuid}")
                }
                shouldRetry(mediaUuid)
            }
        } else {
            // Echoes the ids and path back so observers of the work can match the result to their
            // post or comment. OUTPUT_RESPONSE_SUCCESSFUL is always true in this branch.
            val outputData : Data = workDataOf(
                OUTPUT_RESPONSE_CODE to uploadResponse.code(),
                OUTPUT_RESPONSE_SUCCESSFUL to uploadResponse.isSuccessful,
                OUTPUT_MEDIA_UUID to mediaUuid,
                OUTPUT_POST_UUID to postUuid,
                OUTPUT_COMMENT_UUID to commentUuid,
                OUTPUT_MEDIA_FILE_PATH to filePath
            )
            // A missing body or null contents skips the acknowledgement but still returns success.
            val outputResponse = uploadResponse.body() as UploadContentResponseApiModel?
            outputResponse?.contents?.let {
                if(type == MediaType.POST) {
                    uploadRepository.ackPostMedia(mediaUuid, filePath, it)
                } else if(type == MediaType.COMMENT || type == MediaType.ENTITY_COMMENT) {
                    uploadRepository.ackPostMedia(mediaUuid, filePath, it)
                }
            }

            Timber.e("PostMediaUploadWorker success uuid=${mediaUuid}")
            return Result.success(outputData)
        }
    }

    /**
     * runAttemptCount is 0 on the first run, so runs with counts 0, 1 and 2 return retry and the
     * run with count 3 returns failure.
     */
    private fun shouldRetry(uuid: String): Result {
        //
        // default is a maximum of 3 attempts only
        //
        Timber.e( "PostMediaUploadWorker shouldRetry uuid=$uuid runAttemptCount=$runAttemptCount")
        return if(runAttemptCount < 3) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    /**
     * Input keys must be set by whoever enqueues the work, and output keys are read from the
     * finished work's output data.
     */
    companion object {
        const val INPUT_MEDIA_UUID = "INPUT_MEDIA_UUID"
        const val INPUT_FILE_PATH = "INPUT_FILE_PATH"
        const val INPUT_MEDIA_TYPE = "INPUT_MEDIA_TYPE"
        const val INPUT_POST_UUID = "INPUT_POST_UUID"
        const val INPUT_COMMENT_UUID = "INPUT_COMMENT_UUID"
        const val INPUT_BASE_URL = "INPUT_BASE_URL"
        const val INPUT_CAPTURED_DATETIME = "INPUT_CAPTURED_DATETIME"
        const val INPUT_HAS_POP = "INPUT_HAS_POP"

        const val OUTPUT_MEDIA_UUID = "OUTPUT_MEDIA_UUID"
        const val OUTPUT_POST_UUID = "OUTPUT_POST_UUID"
        const val OUTPUT_COMMENT_UUID = "OUTPUT_COMMENT_UUID"
        const val OUTPUT_MEDIA_FILE_PATH = "OUTPUT_MEDIA_FILE_PATH"
        const val OUTPUT_RESPONSE_SUCCESSFUL = "OUTPUT_RESPONSE_SUCCESSFUL"
        const val OUTPUT_RESPONSE_CODE = "OUTPUT_RESPONSE_CODE"
    }
}
