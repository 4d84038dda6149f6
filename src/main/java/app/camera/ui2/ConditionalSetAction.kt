/*
 * Hosts PhotoEditorFragment in Compose and guards back navigation. A back press calls the current
 * hasChanges predicate. If it returns false, the screen leaves at once through
 * onNavigateBack(null). If it returns true, displayDialog is set and the next recomposition shows
 * the alert. The Ref passed in PhotoEditorCallbacks is the same object the back handler reads.
 */
package app.camera.ui2

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.content.firestore.AlertDialogHost
import app.search.ui.PhotoEditorCallbacks
import fragment.FragmentHost
import kotlin.jvm.internal.Ref
import app.startup.BackHandlerHost
import net.cylerel.app.R
import net.cylerel.app.applySystemBarInsets
import net.cylerel.app.camera.CameraMediaUIModel
import net.cylerel.app.camera.photoeditor.PhotoEditorFragment

@Composable
fun PhotoEditorContent(
    mediaItem: CameraMediaUIModel,
    singleCapture: Boolean,
    onNavigateBack: (Intent?) -> Unit,
    navigateBackWithSingleCapture: (Intent) -> Unit,
    modifier: Modifier
) {
    // Replaced by the fragment callbacks once the editor knows about unsaved changes
    val hasChangesPredicate = Ref.ObjectRef<() -> Boolean>()
    hasChangesPredicate.element = remember { { false } }
    // Remembered state, so setting it from the back handler recomposes this function, and the
    // value survives later recompositions.
    val displayDialog = remember {
        mutableStateOf(false)
    }

    BackHandlerHost(
        onBack = {
            if (hasChangesPredicate.element()) {
                displayDialog.value = true
            } else {
                onNavigateBack(null)
            }
        }
    )

    if (displayDialog.value) {
        // Dismissing clears the flag and leaves with a null intent. Confirming only clears the
        // flag, so the user stays in the editor.
        AlertDialogHost(
            onDismissRequest = {
                displayDialog.value = false
                onNavigateBack(null)
            },
            onConfirm = {
                displayDialog.value = false
            },
            confirmText = R.string.camera_discard_title,
            dismissText = R.string.photo_editor_discard_message
        )
    }

    // Rebuilt on every recomposition; it carries the media item and the single-capture flag as the
    // fragment's arguments.
    val arguments = Bundle()
    arguments.putParcelable("EDIT_MEDIA_ITEM", mediaItem)
    arguments.putBoolean("SINGLE_CAPTURE", singleCapture)

    // Fills the available space and applies system bar insets at the top and bottom.
    FragmentHost<PhotoEditorFragment>(
        modifier = modifier.fillMaxSize().applySystemBarInsets(WindowInsetsSides.Top, WindowInsetsSides.Bottom),
        arguments = arguments,
        callbacks = PhotoEditorCallbacks(
            navigateBack = onNavigateBack,
            navigateBackWithSingleCapture = navigateBackWithSingleCapture,
            hasChanges = hasChangesPredicate
        )
    )
}
