/*
 * Runs, by kind, one of eight actions as a no-argument function: toggling the unscheduled-form
 * monitor filter, clearing a lock flag before an unlock callback, inflating and binding four item
 * or view layouts, passing an incident UUID to a click listener, or going back and refreshing the
 * incident reports list. context and arg hold each branch's inputs untyped and are cast when used,
 * so kind and argument types must match or the cast throws. The secondary constructor fixes kind 6
 * for the click-listener case.
 */
package app.dispatch

import views.ViewBinderUtil
import bindings.OnSiteAccountBinding
import bindings.OnSiteSensorTimelineBinding
import bindings.TemplateSelectionHeaderBinding
import bindings.WeatherStatusBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.j0_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import lg.LatestIncidentDomainModel
import monitor.MonitorKind
import net.cylerel.app.core.ui.components.incidents.WeatherStatusView
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import net.cylerel.app.incidents.twitterreplies.TemplateSelectionHeaderItem
import net.cylerel.app.onsite.summary.OnSiteAccountItem
import net.cylerel.app.sensordetails.onsite.OnSiteJalroTecItem
import app.tabroot.AllIncidentReportsViewModel
import navigation.Navigator

class ViewBinderInvoker(
    val kind: Int,
    val context: Any?,
    val arg: Any?,
) : Function0<Any?> {

    /**
     * Stores the incident as context and the listener as arg, the reverse of the parameter order.
     */
    constructor(
        onClick: Function1<String, Unit>,
        incident: LatestIncidentDomainModel?,
    ) : this(6, incident, onClick)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Only FormUnscheduled clears the filter with null; a null value or any other kind
            // sets it to FormUnscheduled.
            val isFilterActive = (context as MonitorKind?) == MonitorKind.FormUnscheduled
            val l = arg as Function1<MonitorKind?, Unit>
            if (isFilterActive) {
                l.invoke(null)
            } else {
                l.invoke(MonitorKind.FormUnscheduled)
            }
            Unit
        }
        1 -> {
            val isDeviceLocked = arg as j0_2<Boolean>
            // The flag is cleared before onUnlocked runs, so the callback already sees false.
            isDeviceLocked.value = false

            val onUnlocked = context as Function0<Unit>
            onUnlocked.invoke()
            Unit
        }
        2 -> {
            val inflater = LayoutInflater.from(context as Context)
            val group: ViewGroup = arg as OnSiteJalroTecItem
            // Inflated with attachToRoot false so the item supplies layout params, then attached
            // explicitly with addView.
            val view = inflater.inflate(2131558706, group, false)
            group.addView(view)
            // As in the other binders, id is set before each lookup, so on failure it names the
            // first missing child; a child of the wrong class throws ClassCastException instead.
            var id = 2131362043
            val view1 = ViewBinderUtil.findChildViewById(2131362043, view)
            if (view1 != null) {
                id = 2131362112
                val view2 = ViewBinderUtil.findChildViewById(2131362112, view) as MaterialTextView?
                if (view2 != null) {
                    id = 2131362113
                    val layout = ViewBinderUtil.findChildViewById(2131362113, view) as ConstraintLayout?
                    if (layout != null) {
                        id = 2131362158
                        val view3 = ViewBinderUtil.findChildViewById(2131362158, view)
                        if (view3 != null) {
                            id = 2131362549
                            val view4 = ViewBinderUtil.findChildViewById(2131362549, view) as MaterialTextView?
                            if (view4 != null) {
                                id = 2131362636
                                // Checked for presence only and not passed to the binding; the
                                // inflated root itself must then be a ConstraintLayout.
                                if ((ViewBinderUtil.findChildViewById(2131362636, view) as ConstraintLayout?) != null) {
                                    val layout1 = view as ConstraintLayout
                                    id = 2131362913
                                    val view5 = ViewBinderUtil.findChildViewById(2131362913, view) as MaterialTextView?
                                    if (view5 != null) {
                                        id = 2131362914
                                        val view6 = ViewBinderUtil.findChildViewById(2131362914, view) as AppCompatImageView?
                                        if (view6 != null) {
                                            id = 2131363002
                                            val view7 = ViewBinderUtil.findChildViewById(2131363002, view) as MaterialTextView?
                                            if (view7 != null) {
                                                id = 2131363009
                                                val view8 = ViewBinderUtil.findChildViewById(2131363009, view)
                                                if (view8 != null) {
                                                    id = 2131363011
                                                    val view9 = ViewBinderUtil.findChildViewById(2131363011, view)
                                                    if (view9 != null) {
                                                        id = 2131363012
                                                        val view10 = ViewBinderUtil.findChildViewById(2131363012, view)
                                                        if (view10 != null) {
                                                            id = 2131363094
                                                            val pic = ViewBinderUtil.findChildViewById(2131363094, view) as UserProfilePic?
                                                            if (pic != null) {
                                                                id = 2131363147
                                                                val view11 = ViewBinderUtil.findChildViewById(2131363147, view) as MaterialTextView?
                                                                if (view11 != null) {
                                                                    id = 2131363149
                                                                    // A second presence-only check: this image view must
                                                                    // exist but is left out of the binding.
                                                                    if ((ViewBinderUtil.findChildViewById(2131363149, view) as AppCompatImageView?) != null) {
                                                                        // Reached only when all lookups succeed; the binding
                                                                        // gets the root and 13 children in lookup order.
                                                                        return OnSiteSensorTimelineBinding(
                                                                            layout1, view1, view2, layout,
                                                                            view3, view4, view5, view6, view7,
                                                                            view8, view9, view10, pic, view11,
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        3 -> {
            val inflater = LayoutInflater.from(context as Context)
            val group: ViewGroup = arg as TemplateSelectionHeaderItem
            val view = inflater.inflate(2131558739, group, false)
            group.addView(view)
            // The root is cast before the child lookup, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            val layout = view as LinearLayout
            val view1 = ViewBinderUtil.findChildViewById(2131363020, view) as MaterialTextView?
            if (view1 == null) {
                val resourceName = view.resources.getResourceName(2131363020)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // This binding holds just the root and its single text view.
            TemplateSelectionHeaderBinding(layout, view1)
        }
        4 -> {
            val inflater = LayoutInflater.from(context as Context)
            val view = arg as WeatherStatusView
            // Inflated straight into the WeatherStatusView with attachment on, so the custom view
            // itself becomes the binding root and lookups search it.
            inflater.inflate(2131558754, view)
            var id = 2131362973
            val view2 = ViewBinderUtil.findChildViewById(2131362973, view) as MaterialTextView?
            if (view2 != null) {
                id = 2131363124
                val view3 = ViewBinderUtil.findChildViewById(2131363124, view) as AppCompatImageView?
                if (view3 != null) {
                    return WeatherStatusBinding(view, view2, view3)
                }
            }
            // id names whichever of the two children was missing first; if the text view is
            // absent, the image view is never looked up.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        5 -> {
            // Inflation and lookup are left to OnSiteAccountBinding.inflate, with the item as
            // parent.
            OnSiteAccountBinding.inflate(LayoutInflater.from(context as Context), arg as OnSiteAccountItem)
        }
        6 -> {
            val incident = context as LatestIncidentDomainModel?
            (arg as Function1<String, Unit>).invoke(incident?.uuid ?: "")
            Unit
        }
        else -> {
            val navigator = context as Navigator
            // Navigation happens first; arg is cast only afterwards, so a wrong arg type throws
            // after the back step has already run.
            navigator.goBack()
            
            val vm = arg as AllIncidentReportsViewModel
            vm.refresh(isRefreshing = true)
            Unit
        }
    }
}
