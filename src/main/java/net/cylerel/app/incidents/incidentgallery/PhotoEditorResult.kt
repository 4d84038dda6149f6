package net.cylerel.app.incidents.incidentgallery

import android.content.Intent
import net.cylerel.app.camera.photoeditor.PhotoEditorFragment
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The photo editor's result (PhotoEditorScreen's navigateBack) as the gallery takes it: the photo
 * kept ([onDone], marked as the gallery's item was, [args]), deleted there ([onDelete] with its
 * path), or none ([onCancel]).
 */
fun photoEditorResult(
    args: NavigationArgs.CameraEditorArgs,
    onDone: (NavigationArgs.IncidentCameraResultItem) -> Unit,
    onDelete: (String) -> Unit,
    onCancel: () -> Unit,
): (Intent?) -> Unit = { intent ->
    val result = PhotoEditorFragment.result(intent)
    when {
        result == null -> onCancel()
        result.second -> onDelete(result.first.path)
        else -> onDone(NavigationArgs.IncidentCameraResultItem(result.first.path, args.capturedType, result.first.capturedAt, false))
    }
}
