/*
 * Passes the given media files to the view model's repository for removal.
 */
package app.camera.ui

import net.cylerel.app.camera.CameraViewModel
import java.util.ArrayList

internal suspend fun removeUnusedMediaFiles(viewModel: CameraViewModel, files: ArrayList<MediaFile>) {
    viewModel.repository.removeUnused(files)
}
