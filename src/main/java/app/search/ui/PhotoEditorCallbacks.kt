package app.search.ui

import android.content.Intent
import kotlin.jvm.internal.Ref

/**
 * What the photo editor fragment (PhotoEditorFragment) reports to its screen (PhotoEditorContent):
 * leaving with the edited photo or none ([navigateBack]), leaving a single capture
 * ([navigateBackWithSingleCapture]); it sets [hasChanges] to tell whether leaving now loses an edit.
 */
class PhotoEditorCallbacks(
    val navigateBack: (Intent?) -> Unit,
    val navigateBackWithSingleCapture: (Intent) -> Unit,
    val hasChanges: Ref.ObjectRef<() -> Boolean>,
)
