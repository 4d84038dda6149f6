/*
 * Packs several no-argument callbacks into one class, picked by kind, with target and payload cast
 * at call time. Some bodies forward a stored value to a stored function or view. Kind 2 and the
 * fallback kind instead inflate a layout into a host view group, look up each required child, and
 * return a binding object built from them. Because inflate is called with attachToRoot false and
 * is followed by addView, the new view is attached to the host exactly once.
 */
package app.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.incidents.screens.DateFilter
import app.loading.LoadingState
import app.navigation.Navigator
import app.ui.view.ViewBinderUtil
import com.google.android.material.textview.MaterialTextView
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.ui.components.media.gallery.ContentGalleryView
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import net.cylerel.app.forms.formpage.FormSectionBinding
import net.cylerel.app.forms.formpage.FormSectionViewItem
import net.cylerel.app.userprofile.UserProfileTaskTimelineBinding
import net.cylerel.app.userprofile.UserProfileTaskTimelineItem

/**
 * Shared no-argument callback; [kind] selects which body runs. Two of the bodies inflate a view binding
 * into their host view and throw a [NullPointerException] naming the first missing child view.
 */
class ViewBinderAdapter : () -> Any? {
    /**
     * Kinds 0 to 4 each have their own branch; every other value, negative ones included, inflates
     * the timeline task item.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind; this.target = target; this.payload = payload
    }

    /**
     * Builds a kind-1 toggle that switches between the given filter and the last-24-hours filter.
     */
    constructor(filter: DateFilter, onFilterChanged: (DateFilter?) -> Unit) {
        kind = 1; payload = filter; target = onFilterChanged
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // first() throws NoSuchElementException on an empty list, so the payload must hold
                // at least one item; only that first item is passed on.
                val first = (payload as ImmutableList<*>).first()
                (target as (Any?) -> Unit).invoke(first)
                return Unit
            }
            1 -> {
                val isLast24Hours = (payload as DateFilter) is DateFilter.Last24Hours
                val e = target as (DateFilter?) -> Unit
                // Acts as a toggle: if the stored filter is Last24Hours the callback gets null,
                // which clears it; any other filter, for example a custom range, gets Last24Hours.
                if (isLast24Hours) e.invoke(null) else e.invoke(DateFilter.Last24Hours)
                return Unit
            }
            2 -> {
                val inflater = LayoutInflater.from(target as Context)
                val group = payload as FormSectionViewItem
                // The group is passed to inflate only so the new view gets the group's layout
                // params; addView then attaches it.
                val view = inflater.inflate(R.layout.view_section, group, false)
                group.addView(view)
                // Holds the ID named in the error. Example: if buPin is found but tvMessage is
                // not, this default is reported; if buPin is missing, it becomes buPin and
                // tvMessage is never looked up.
                var missingId = R.id.tvMessage
                val pinButton = ViewBinderUtil.findChild(R.id.buPin, view) as AppCompatImageView?
                if (pinButton != null) {
                    val root = view as ConstraintLayout
                    val messageView = ViewBinderUtil.findChild(R.id.tvMessage, view) as MaterialTextView?
                    if (messageView != null) {
                        // The inflated root is passed in both root positions of the binding.
                        return FormSectionBinding(root, pinButton, root, messageView)
                    }
                } else {
                    missingId = R.id.buPin
                }
                // getResourceName gives the full package, type and entry name, so the message
                // identifies the layout child by name rather than by number.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                (target as UserProfilePic).setImage(payload as String)
                return Unit
            }
            4 -> {
                (target as Navigator).popToRoot()
                (payload as LoadingState).setLoading(true)
                return Unit
            }
            else -> {
                val inflater = LayoutInflater.from(target as Context)
                val group = payload as UserProfileTaskTimelineItem
                val view = inflater.inflate(R.layout.view_timeline_task_item, group, false)
                group.addView(view)
                // Lookups run in order and the first missing child throws at once, so later
                // children are not checked and only one missing ID is reported.
                val topTextView = ViewBinderUtil.findChild(2131362063, view) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362063))
                val galleryView = ViewBinderUtil.findChild(2131362066, view) as ContentGalleryView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362066))
                val textView = ViewBinderUtil.findChild(2131362112, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362112))
                val frameLayout = ViewBinderUtil.findChild(2131362113, view) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362113))
                val childView: View = ViewBinderUtil.findChild(2131362158, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362158))
                val root = view as ConstraintLayout
                // This child must exist, but its result is not kept or passed to the binding.
                ViewBinderUtil.findChild(2131362958, view) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362958))
                val linearLayout = ViewBinderUtil.findChild(2131362963, view) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362963))
                val middleTextView = ViewBinderUtil.findChild(2131362965, view) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362965))
                val bottomTextView = ViewBinderUtil.findChild(2131363002, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363002))
                val upperView: View = ViewBinderUtil.findChild(2131363009, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363009))
                val centerView: View = ViewBinderUtil.findChild(2131363011, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363011))
                val lowerView: View = ViewBinderUtil.findChild(2131363012, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363012))
                val messageView = ViewBinderUtil.findChild(R.id.tvMessage, view) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvMessage))
                // The binding constructor takes its views by position, so this argument order must
                // match its parameter order.
                return UserProfileTaskTimelineBinding(
                    root, topTextView, galleryView, textView, frameLayout, childView, linearLayout,
                    middleTextView, bottomTextView, upperView, centerView, lowerView, messageView
                )
            }
        }
    }
}
