/*
 * Either wires save and close callbacks into a photo editor fragment, or removes one selected item
 * from a media widget and reports what remains through a callback.
 */
package app.lornetix

import com.google.android.gms.measurement.internal.I_2
import java.io.File
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.LocalVideoContent
import net.cylerel.app.forms.widgets.MediaWidgetItem
import net.cylerel.app.incidents.lornetix.photoeditor.IncidentPhotoEditorFragment
import kotlin.jvm.internal.Ref
import widgets.MediaWidgetState

class MediaCleanupAction(
    val target: Any,
    val selectedSource: Any,
    val callback: Any,
    val kind: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val fragment = arg as IncidentPhotoEditorFragment
            fragment.onSave = target as (Any?) -> Unit
            fragment.onClose = selectedSource as (Any?) -> Unit
            // The ref receives a kind-0 DeferredAction, so whoever holds it can later ask the
            // fragment about unsaved changes.
            val deferred = DeferredAction(fragment, 0)
            (callback as Ref.ObjectRef<Any?>).element = deferred
            Unit
        }
        else -> {
            val selectedContent = arg as ContentDomainModel
            (target as MediaWidgetItem).javaClass
            // Only local photo and video files are deleted from disk, and other content types skip
            // deletion.
            when (selectedContent) {
                is LocalPhotoContent -> File(selectedContent.filePath).delete()
                is LocalVideoContent -> File(selectedContent.filePath).delete()
                else -> Unit
            }
            val source = selectedSource as MediaWidgetState
            val remaining = MediaWidgetItem.contentsOf(source)
                .filterNot { I_2.e(it) == I_2.e(selectedContent) }
            val names = remaining.mapNotNull { I_2.e(it) }
            // Null keys are left out; for example, keys a, b and c with b selected give "a,c", and
            // no keys left give an empty string.
            val joined = if (names.isEmpty()) "" else names.joinToString(",")
            val payload = source.id
            (callback as (String, String) -> Any?).invoke(payload, joined)
            Unit
        }
    }
}
