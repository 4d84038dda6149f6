/*
 * Entry composable for editing a captured media item; it passes every argument straight to
 * PhotoEditorContent, renames navigateBack to onNavigateBack and defaults modifier to the empty
 * Modifier.
 */
package app.camera.ui2

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.cylerel.app.camera.CameraMediaUIModel

/**
 * Edits photos.
 */
@Composable
fun PhotoEditorScreen(
    mediaItem: CameraMediaUIModel,
    singleCapture: Boolean,
    navigateBack: (Intent?) -> Unit,
    navigateBackWithSingleCapture: (Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    PhotoEditorContent(
        mediaItem = mediaItem,
        singleCapture = singleCapture,
        onNavigateBack = navigateBack,
        navigateBackWithSingleCapture = navigateBackWithSingleCapture,
        modifier = modifier
    )
}
