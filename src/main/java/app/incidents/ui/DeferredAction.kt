/*
 * Bundles several deferred callbacks behind one Function0. `kind` chooses the branch, and `first`
 * and `second` hold whatever that branch casts them to. Some branches run a side effect and return
 * Unit: forwarding selection sets, navigating up and then setting loading, reporting a ready
 * pending item, or toggling a selection. Others inflate a layout into a given parent and build a
 * view binding. They check each required child by id in order and throw NullPointerException with
 * the resource name of the first one that is absent. A wrong type in either argument fails the
 * cast at runtime.
 */
package app.incidents.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.beacon.create.ActivityEditorState
import app.di2.PendingItem
import app.tabroot.AllIncidentReportsViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.IncidentReportItemBinding
import databinding.PendingEventsMediaStripBinding
import databinding.PostMediaItemBinding
import navigation.Navigator
import net.cylerel.app.incidentreports.reports.IncidentReportItem
import net.cylerel.app.pendingevents.PendingEventsMediaStripItem
import net.cylerel.app.posts.PostMediaItemView
import selection.Selection

// class: DeferredAction
// Shared deferred action; `kind` selects what runs on invoke.
class DeferredAction(val kind: Int, val first: Any?, val second: Any?) : Function0<Any> {

    override fun invoke(): Any {
        // Kinds 0, 1, 2, 3 and 5 return Unit, while kinds 4, 6 and the default return a binding or
        // throw. The Any return type covers both.
        return when (kind) {
            0 -> {
                // The three sets are passed in this order: mentioned groups, selected category
                // groups, mentioned users. MelnoZoHandler receives them in that order as
                // groupIds, mandatoryGroupIds, userIds.
                val state = second as IxdaRoViewState
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(
                    state.mentionedGroupIds,
                    state.selectedCategoryGroupIds,
                    state.mentionedUserIds
                )
                // The callback's own return value is discarded, and Unit is returned.
                Unit
            }
            // navigateUp runs before setLoading(true), so the loading flag is set after leaving
            // the current screen.
            1 -> {
                (first as Navigator).navigateUp()
                (second as AllIncidentReportsViewModel).setLoading(true)
                Unit
            }
            2 -> {
                val item = first as PendingItem
                // A pending item that is not ready is ignored. The callback receives only the id,
                // never the item.
                if (item.isReady) {
                    (second as Function1<Any?, Any?>).invoke(item.id)
                }
                Unit
            }
            // The callback receives the selected ids from the editor's initialState, not any later
            // selection.
            3 -> {
                (first as Function1<Any?, Any?>).invoke((second as ActivityEditorState).initialState.selectedIds)
                Unit
            }
            4 -> {
                val inflater = LayoutInflater.from(first as Context)
                val group = second as PendingEventsMediaStripItem
                // The view is inflated without attaching and then added to the group by hand. The
                // binding's root is therefore the inflated view, with the group as its parent.
                val view = inflater.inflate(2131558703, group, false)
                group.addView(view)
                // Id of the first required child that is missing, reported in the exception below.
                var missingId = 2131362512
                // missingId is set just before each lookup. If that lookup returns null, the
                // exception below therefore names the child that failed.
                val recyclerView = K4.b_2.c(2131362512, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131362531
                    val separator = K4.b_2.c(2131362531, view)
                    if (separator != null) {
                        missingId = 2131363020
                        val layout = view as ConstraintLayout
                        if (K4.b_2.c(2131363020, view) as MaterialTextView? != null) {
                            return PendingEventsMediaStripBinding(layout, recyclerView, separator, layout)
                        }
                    }
                }
                // This line is reached whenever any lookup returns null. The message carries the
                // resource name instead of the raw number.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            5 -> {
                val noSelection = Selection.NoSelection
                val onSelect = second as Function1<Any?, Any?>
                // Acts as a toggle. If the current selection equals NoSelection, the callback gets
                // null; otherwise it gets NoSelection, including when first is null.
                if (first as Selection? == noSelection) {
                    onSelect.invoke(null)
                } else {
                    onSelect.invoke(noSelection)
                }
                Unit
            }
            // Returns the binding itself instead of Unit, built with the generated inflate that
            // takes the parent view.
            6 -> PostMediaItemBinding.inflate(LayoutInflater.from(first as Context), second as PostMediaItemView)
            else -> {
                val inflater = LayoutInflater.from(first as Context)
                val group = second as IncidentReportItem
                // Same pattern as kind 4, but with six required children. A child of the wrong
                // view type throws ClassCastException at its cast instead of the
                // NullPointerException below.
                val view = inflater.inflate(2131558500, group, false)
                group.addView(view)
                // Id of the first required child that is missing, reported in the exception below.
                var missingId = 2131362084
                val card = K4.b_2.c(2131362084, view) as MaterialCardView?
                if (card != null) {
                    missingId = 2131362131
                    val titleText = K4.b_2.c(2131362131, view) as MaterialTextView?
                    if (titleText != null) {
                        missingId = 2131362855
                        val iconView = K4.b_2.c(2131362855, view) as AppCompatImageView?
                        if (iconView != null) {
                            missingId = 2131362912
                            val bodyText = K4.b_2.c(2131362912, view) as MaterialTextView?
                            if (bodyText != null) {
                                missingId = 2131362915
                                val separator = K4.b_2.c(2131362915, view)
                                if (separator != null) {
                                    missingId = 2131363020
                                    val labelText = K4.b_2.c(2131363020, view) as MaterialTextView?
                                    if (labelText != null) {
                                        // The binding is built only when all six children are
                                        // found, with the inflated view cast to LinearLayout as
                                        // its root.
                                        return IncidentReportItemBinding(
                                            view as LinearLayout, card, titleText, iconView, bodyText, separator,
                                            labelText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
