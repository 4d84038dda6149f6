/*
 * Bundles three zero-argument actions behind one Function0, and kind picks the branch that invoke
 * runs. Kind 0 toggles the High priority filter, kind 1 inflates and binds a contributions row,
 * and any other kind closes the navigator and then refreshes the incident reports. The meaning of
 * primary and secondary depends on kind, and each branch casts them to the types it needs, so
 * callers must pass arguments that match the kind they choose.
 */
package app.incidents.screens

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tabroot.AllIncidentReportsViewModel
import com.google.android.material.textview.MaterialTextView
import databinding.TaskUserContributionsItemBinding
import navigation.Navigator
import net.cylerel.app.tasks.taskdetails.items.TaskUserContributionsItem
import viewbinding.ViewBinderUtil

class ContributionsActionLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Toggles the high priority filter: clears it when already selected
                val isHigh = (primary as PriorityFilter?) == PriorityFilter.High
                // The callback gets the new filter value, where null means no priority filter is
                // set.
                val callback = secondary as Function1<Any?, Any?>
                // For example, a current value of High sends null, and a current value of Low or
                // null sends High.
                if (isHigh) {
                    callback.invoke(null)
                } else {
                    callback.invoke(PriorityFilter.High)
                }
                return Unit
            }
            1 -> {
                val inflater = LayoutInflater.from(primary as Context)
                val group = secondary as TaskUserContributionsItem
                // The inflater gets the parent but does not attach to it, and the next line adds
                // the view by hand, so the row is already in the group even if a lookup below
                // fails.
                val view = inflater.inflate(2131558753, group, false)
                group.addView(view)
                // id is updated before each lookup, so it always holds the id of the view being
                // looked up when the chain stops, and the error message below can name it.
                var id = 2131362112
                val contributionDescription = ViewBinderUtil.findChildViewById(2131362112, view) as TextView?
                if (contributionDescription != null) {
                    id = 2131362113
                    val contributionIcon = ViewBinderUtil.findChildViewById(2131362113, view) as FrameLayout?
                    if (contributionIcon != null) {
                        id = 2131362158
                        val contributionIconContainer: View? = ViewBinderUtil.findChildViewById(2131362158, view)
                        if (contributionIconContainer != null) {
                            // The inflated root is cast to ConstraintLayout and becomes the
                            // binding's root.
                            val contributionLayout = view as ConstraintLayout
                            id = 2131363002
                            val privacyPolicyDescription = ViewBinderUtil.findChildViewById(2131363002, view) as TextView?
                            if (privacyPolicyDescription != null) {
                                id = 2131363009
                                val smallVerticalLine: View? = ViewBinderUtil.findChildViewById(2131363009, view)
                                if (smallVerticalLine != null) {
                                    id = 2131363011
                                    val smallVerticalLineBottom: View? = ViewBinderUtil.findChildViewById(2131363011, view)
                                    if (smallVerticalLineBottom != null) {
                                        id = 2131363012
                                        val smallVerticalLineTop: View? = ViewBinderUtil.findChildViewById(2131363012, view)
                                        if (smallVerticalLineTop != null) {
                                            id = 2131363020
                                            val titleText = ViewBinderUtil.findChildViewById(2131363020, view) as MaterialTextView?
                                            if (titleText != null) {
                                                // This is reached only when all eight required
                                                // children are found.
                                                return TaskUserContributionsItemBinding(
                                                    contributionLayout,
                                                    contributionDescription,
                                                    contributionIcon,
                                                    contributionIconContainer,
                                                    privacyPolicyDescription,
                                                    smallVerticalLine,
                                                    smallVerticalLineBottom,
                                                    smallVerticalLineTop,
                                                    titleText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the last id tried into its resource name, so the exception
                // names the first required child that was not found.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
            else -> {
                (primary as Navigator).close()
                secondary as AllIncidentReportsViewModel
                // The refresh runs only after the navigator has closed.
                AllIncidentReportsViewModel.refresh(true)
                return Unit
            }
        }
    }
}
