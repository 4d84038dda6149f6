/*
 * Imports a camera image through handleImageUri, dated with the current time.
 */
package app.incidents.gallery

import android.content.Context
import android.net.Uri
import java.util.Date

suspend fun IncidentGalleryViewModel.processImage(context: Context, uri: Uri) {
    handleImageUri(context, uri, Date(), true)
}
