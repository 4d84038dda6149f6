/*
 * Reads a content URI's date from the first row of its cursor, trying several date columns in
 * turn. When a date is found, an image MIME type is passed to handleImageUri on the view model,
 * and any other type sets showCamera in _media instead. Without a date nothing happens, and every
 * failure is only logged.
 */
package app.incidents.gallery

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Date

suspend fun IncidentGalleryViewModel.addMediaFromUri(context: Context, contentUri: Uri) {
    try {
        // The query asks for all columns. A null cursor leaves mediaFileDate null, so the function
        // ends without any effect.
        val cursor = context.applicationContext.contentResolver.query(contentUri, null, null, null, null)

        var mediaFileDate: Date? = null
        cursor?.use { it ->
            mediaFileDate = try {
                // DATE_TAKEN is used as milliseconds as it stands, unlike the fallbacks below.
                // getColumnIndexOrThrow throws when the provider lacks the column, which passes
                // control to the next fallback.
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                // The result of moveToFirst is ignored. With no rows, getLong fails and the next
                // column is tried.
                it.moveToFirst()
                Date(it.getLong(columnIndex))
            } catch (e: Exception) {
                Timber.i("MediaStore Date Taken Error : $e")
                // Optional Fallback: DATE_MODIFIED
                try {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                    it.moveToFirst()
                    // DATE_MODIFIED is scaled from seconds to milliseconds, so a stored 5 becomes
                    // Date(5000).
                    Date(it.getLong(columnIndex) * 1000L)
                } catch (f: Exception) {
                    Timber.i("MediaStore Date Modified Error : $f")
                    // Optional Fallback: LAST_MODIFIED
                    try {
                        val columnIndex = it.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                        it.moveToFirst()
                        Date(it.getLong(columnIndex) * 1L) // Does not convert seconds to ms
                    } catch (g: Exception) {
                        Timber.i("Document Date Modified Error : $g")
                        // Optional Fallback: DATE_ADDED
                        try {
                            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                            it.moveToFirst()
                            // DATE_ADDED is scaled the same way. If this column also fails, the
                            // null makes the whole chain yield no date.
                            Date(it.getLong(columnIndex) * 1000L)
                        } catch (h: Exception) {
                            Timber.i("MediaStore Date Added Error : $h")
                            null
                        }
                    }
                }
            }
        }
        Timber.d("Media File Date : $mediaFileDate")

        // resolveMimeType is a companion extension, so with(IncidentGalleryViewModel) brings it
        // into scope. A null type becomes the empty string and takes the else branch.
        mediaFileDate?.let { date ->
            val mime = with(IncidentGalleryViewModel) { resolveMimeType(context, contentUri) } ?: ""
            when {
                // The prefix match is case-sensitive. For example, image/png is copied through
                // handleImageUri with isFromCamera false.
                mime.startsWith("image/", false) -> {
                    handleImageUri(context, contentUri, date, false)
                }
                else -> {
                    // Any other type, such as video/mp4 or an empty one, imports nothing and only
                    // sets showCamera.
                    _media.update { state -> state.copy(showCamera = true) }
                }
            }
        }

    } catch (e: Exception) {
        // Exceptions from the query, the MIME lookup or the state update are logged at debug level
        // and swallowed, so callers never see them.
        Timber.d(e, "addMediaFromUri")
    }
}
