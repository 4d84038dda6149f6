/*
 * Runs one of several unrelated zero-argument actions chosen by kind, casting owner and target to
 * the types that branch expects. The actions are: returning a short buffer to a producer's pool,
 * detaching accessibility listeners, sending an identifier string to a callback, inflating a
 * layout and building its view binding, or flipping a selection state through a callback. Every
 * branch returns Unit except the two inflation branches, which return the binding or throw. A kind
 * that does not match the objects passed fails with ClassCastException at the first cast.
 */
package app.media

import M0.S_2
import M0.T_2
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.bundle.ZenroVelDomainModel
import app.feed.ui2.SelectionState
import incident.timeline.IncidentTimelineDomainModel
import com.google.android.material.textview.MaterialTextView
import databinding.ContentGalleryBinding
import databinding.TaskTimelineItemBinding
import java.nio.ShortBuffer
import net.cylerel.app.core.ui.components.media.gallery.ContentGalleryView
import net.cylerel.app.tasks.taskdetails.items.SmartTaskDetailsTimelineItem

// Shared callback body; [kind] selects the action that runs on [owner] and [target].
class DispatchAction(
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : () -> Any {

    /**
     * Casts to function types check only the erased function type at runtime, so a callback with a
     * different parameter type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Hands a released chunk buffer back to the pool.
                val producer = owner as ChunkProducer
                val buffer = target as ShortBuffer
                // Nothing checks whether the buffer is already pooled, so releasing the same
                // buffer twice adds it twice.
                val pool = producer.pool as BufferPool
                // Clearing resets position to 0 and limit to capacity for the next user; the
                // samples themselves are not zeroed.
                buffer.clear()
                (pool.buffers as ArrayList<ShortBuffer>).add(buffer)
                Unit
            }
            // Undoes the listener registrations that owner holds on the accessibility manager; the
            // nullable ones are removed only when present.
            1 -> {
                val listener = owner as T_2
                val manager = target as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.b
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The third removal runs only on API 33 or newer; older devices skip it.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.c
                    if (servicesListener != null) {
                        T_2.a_2.b(manager, S_2.a(servicesListener))
                    }
                }
                Unit
            }
            2 -> {
                val text = (target as IncidentTimelineDomainModel).id.toString()
                (owner as (String) -> Unit)(text)
                Unit
            }
            3 -> {
                // For example, an id of "42" gives "42_comment".
                val text = (target as ZenroVelDomainModel).id + "_comment"
                (owner as (String) -> Unit)(text)
                Unit
            }
            4 -> {
                val inflater = LayoutInflater.from(owner as Context)
                val view = target as ContentGalleryView
                // Passing view as the root attaches the inflated children directly under the
                // gallery view, so the lookups below search the gallery view itself.
                inflater.inflate(2131558701, view)
                // missingId is set before each lookup, so that when a lookup yields null and
                // return@run leaves the block, it names the absent view.
                var missingId = 2131362513
                run {
                    val image1 = K4.b_2.c(2131362513, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362514
                    val image2 = K4.b_2.c(2131362514, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362515
                    val image3 = K4.b_2.c(2131362515, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362516
                    val image4 = K4.b_2.c(2131362516, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362517
                    val image5 = K4.b_2.c(2131362517, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362518
                    val image6 = K4.b_2.c(2131362518, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362519
                    val image7 = K4.b_2.c(2131362519, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362520
                    val image8 = K4.b_2.c(2131362520, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362521
                    val image9 = K4.b_2.c(2131362521, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362522
                    val image10 = K4.b_2.c(2131362522, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362523
                    val image11 = K4.b_2.c(2131362523, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362524
                    val image12 = K4.b_2.c(2131362524, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362527
                    val label = K4.b_2.c(2131362527, view) as MaterialTextView? ?: return@run
                    missingId = 2131362528
                    val overlay = K4.b_2.c(2131362528, view) as View? ?: return@run
                    // This return leaves invoke itself, not just run, so the throw below is
                    // reached only when a lookup fails.
                    return ContentGalleryBinding(
                        view, image1, image2, image3, image4, image5, image6, image7, image8,
                        image9, image10, image11, image12, label, overlay
                    )
                }
                // getResourceName builds the message from the id; it throws
                // Resources.NotFoundException for an id the resources do not know.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            5 -> {
                val inflater = LayoutInflater.from(owner as Context)
                val group = target as SmartTaskDetailsTimelineItem
                // Inflating against group without attaching returns the layout's own root with
                // layout params from group; it is then added by hand, so view is that root.
                val view = inflater.inflate(2131558522, group, false)
                group.addView(view)
                var missingId = 2131362016
                run {
                    // This view is read only to check that it is present; it must exist even
                    // though the binding does not take it.
                    K4.b_2.c(2131362016, view) as MaterialTextView? ?: return@run
                    missingId = 2131362017
                    K4.b_2.c(2131362017, view) as MaterialTextView? ?: return@run
                    missingId = 2131362043
                    val view1 = K4.b_2.c(2131362043, view) as View? ?: return@run
                    missingId = 2131362112
                    K4.b_2.c(2131362112, view) as MaterialTextView? ?: return@run
                    missingId = 2131362113
                    K4.b_2.c(2131362113, view) as ConstraintLayout? ?: return@run
                    missingId = 2131362158
                    val view2 = K4.b_2.c(2131362158, view) as View? ?: return@run
                    // The inflated root must itself be a ConstraintLayout; otherwise this cast
                    // throws ClassCastException instead of the missing-view error.
                    val layout = view as ConstraintLayout
                    missingId = 2131362875
                    K4.b_2.c(2131362875, view) as AppCompatImageView? ?: return@run
                    missingId = 2131362877
                    K4.b_2.c(2131362877, view) as MaterialTextView? ?: return@run
                    missingId = 2131362878
                    K4.b_2.c(2131362878, view) as MaterialTextView? ?: return@run
                    missingId = 2131362880
                    K4.b_2.c(2131362880, view) as MaterialTextView? ?: return@run
                    missingId = 2131362963
                    K4.b_2.c(2131362963, view) as ConstraintLayout? ?: return@run
                    missingId = 2131363002
                    K4.b_2.c(2131363002, view) as MaterialTextView? ?: return@run
                    missingId = 2131363009
                    val view3 = K4.b_2.c(2131363009, view) as View? ?: return@run
                    missingId = 2131363011
                    val view4 = K4.b_2.c(2131363011, view) as View? ?: return@run
                    missingId = 2131363012
                    val view5 = K4.b_2.c(2131363012, view) as View? ?: return@run
                    missingId = 2131363020
                    K4.b_2.c(2131363020, view) as MaterialTextView? ?: return@run
                    // The binding keeps only the root and five plain views; the other views were
                    // only required to exist.
                    return TaskTimelineItemBinding(layout, view1, view2, view3, view4, view5)
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // Toggles between the selected state and no state.
                val isSelected = (owner as SelectionState) is SelectionState.Selected
                val callback = target as (SelectionState?) -> Unit
                if (isSelected) {
                    callback(null)
                } else {
                    callback(SelectionState.Selected)
                }
                Unit
            }
        }
    }
}
