// Hand-on for a name (not project code): the camera's edit step (app.camera.edit.EditMediaScreen)
// hosts the video editor as `VideoEditorFragment`; the first commit's video editor is
// IncidentVideoEditorFragment (same EDIT_MEDIA_ITEM/SINGLE_CAPTURE arguments). Its two callbacks
// hand on to the editor's multi- and single-capture callbacks (the result, null when left).
package net.cylerel.app.camera.videoeditor

import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.videoeditor.IncidentVideoEditorFragment

typealias VideoEditorFragment = IncidentVideoEditorFragment

var IncidentVideoEditorFragment.onNavigateBack: (Any) -> Unit
    get() = { multiCaptureCallback?.invoke(it as? NavigationArgs.IncidentCameraResult) }
    set(value) { multiCaptureCallback = { value(it ?: Unit) } }

var IncidentVideoEditorFragment.onNavigateBackWithSingleCapture: (Any) -> Unit
    get() = { singleCaptureCallback?.invoke(it as? NavigationArgs.IncidentCameraResult) }
    set(value) { singleCaptureCallback = { value(it ?: Unit) } }
