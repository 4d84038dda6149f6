/*
 * Adds a captured image to the view model, dated with the current time.
 */
package app.camera.ui

import android.content.Context
import android.net.Uri
import cameraui.CameraViewModel
import java.util.Date

internal suspend fun processImage(viewModel: CameraViewModel, context: Context, uri: Uri) {
    val fileDate = Date()
    viewModel.addImage(context, uri, fileDate, true)
}
