/*
 * Adds each picked URI to the camera view model as an image or video, dated from the first
 * readable date column in its content resolver row. A URI with no readable date is skipped. A
 * failure on one URI is logged and the loop moves on to the rest.
 */
package app.camera.ui

import android.content.Context
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.flow.update
import cameraui.CameraViewModel
import timber.log.Timber
import java.util.Date

internal suspend fun addMediaFromUris(uris: List<Uri>, context: Context, viewModel: CameraViewModel) {
    uris.forEach { uri ->
        try {
            val fileDate = context.applicationContext.contentResolver.query(uri, null, null, null, null)
                .use {
                    it?.run {
                        // Finds the column, moves to the first row and multiplies the long by
                        // scale. A missing column or an empty cursor throws, which is logged and
                        // returns null so the next fallback is tried.
                        fun Cursor.dateFrom(field: String, errorMessage: String, scale: Long = 1L): Date? = try {
                            getColumnIndexOrThrow(field)
                                .also { _ -> moveToFirst() }
                                .let { i -> getLong(i) * scale }.let(::Date)
                        } catch (e: Exception) {
                            Timber.i("$errorMessage$e")
                            null
                        }
                        // The two MediaStore columns scaled by 1000 hold seconds, so 60 becomes
                        // 60000 ms. The other two are read as milliseconds.
                        dateFrom("datetaken", "MediaStore Date Taken Error : ")
                            ?: dateFrom("date_modified", "MediaStore Date Modified Error : ", 1000L)
                            ?: dateFrom("last_modified", "Document Date Modified Error : ")
                            ?: dateFrom("date_added", "MediaStore Date Added Error : ", 1000L)
                    }
                }
            Timber.d("Media File Date : ${fileDate}")
            if (fileDate == null) {
                // This skips only this URI; the remaining URIs are still processed.
                return@forEach
            }
            // A null MIME type becomes an empty string, which matches neither branch below.
            val mimeType = viewModel.getMimeType(context, uri) ?: ""
            // An mp4 is added as video only when saveToGallery is set. Otherwise it reaches the
            // image check, fails it, and only sets loading.
            if (viewModel.saveToGallery && mimeType.contains("mp4")) {
                viewModel.addVideo(context, uri, fileDate, false)
            } else if (mimeType.contains("image/")) {
                viewModel.addImage(context, uri, fileDate, false)
            } else {
                viewModel.uiState.update {
                    it.copy(
                        loading = true
                    )
                }
            }

        } catch (e: Exception) {
            Timber.d(e, "addMediaFromUri")
        }
    }
}
