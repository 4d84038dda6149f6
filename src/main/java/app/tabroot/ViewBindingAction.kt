/*
 * Packs several unrelated actions, chosen by kind, into one zero-argument function, casting target
 * and payload separately in each branch. Kinds 1 to 3 inflate a layout into the payload view,
 * require every listed child, and return a binding. Kinds 0, 4 and 5 update state or call a
 * handler. Kind 6 readies a map fragment's view, and every other kind passes the current sensor
 * list to a consumer. Branches that return no binding return Unit, and a cast that does not match
 * the chosen kind throws only at invoke time.
 */
package app.tabroot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import bindingutil.ViewBinderUtil
import choice.ChoiceState
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.mapbox.maps.CameraOptions
import databinding.AccountHeaderItemBinding
import databinding.IncidentFeedItemBinding
import databinding.IncidentSummaryTimelineItemBinding
import geo.pointsOf
import mapcamera.AnimationOptions
import mapcamera.CameraAnimations
import mapstate.MapViewStateHolder
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.account.AccountHeaderItem
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.ui.components.incidents.WeatherStatusView
import net.cylerel.app.core.ui.components.media.gallery.ContentGalleryView
import net.cylerel.app.core.ui.components.media.preview.MapMediaPreview
import net.cylerel.app.core.ui.components.media.userpic.UserProfilePic
import net.cylerel.app.core.ui.components.useraccordion.UserAccordion
import net.cylerel.app.incidentfeed.IncidentFeedItemView
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryTimelineItem
import net.cylerel.app.things.map.ThingMapCommands
import net.cylerel.app.things.map.ThingMapFragment
import ui.MapStyleLoaded
import ui.MapViewState

/**
 * The meaning of target and payload depends entirely on kind, so each caller must supply the types
 * the selected branch casts to.
 */
class ViewBindingAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
            // The flag is set to false before the link is dispatched, so it already reads false
            // when the controller acts.
            val value = payload as MutableState<Boolean>
            value.value = false
            (target as GlobalDeepLinkController).dispatchLink(DeepLink.CreateTag(null))
            return Unit
            }
            1 -> {
            // The view is inflated with the parent for layout params but not attached, then added
            // to the parent explicitly on the next lines.
            val inflater = LayoutInflater.from(target as Context)
            val parent = payload as AccountHeaderItem
            val view = inflater.inflate(2131558618, parent, false)
            parent.addView(view)
            // Each required child that comes back null ends in missingView, which throws, so the
            // binding is only built when all of them exist.
            val profilePic = ViewBinderUtil.findChildView(2131362726, view) as UserProfilePic? ?: missingView(view, 2131362726)
            val firstView = ViewBinderUtil.findChildView(2131362975, view) ?: missingView(view, 2131362975)
            val secondView = ViewBinderUtil.findChildView(2131363084, view) ?: missingView(view, 2131363084)
            val thirdView = ViewBinderUtil.findChildView(2131363087, view) ?: missingView(view, 2131363087)
            val firstLabel = ViewBinderUtil.findChildView(2131363092, view) as MaterialTextView? ?: missingView(view, 2131363092)
            // This label must exist but is left out of the returned binding.
            if (ViewBinderUtil.findChildView(2131363113, view) as MaterialTextView? == null) {
                missingView(view, 2131363113)
            }
            return AccountHeaderItemBinding(view as ConstraintLayout, profilePic, firstView, secondView, thirdView, firstLabel)
            }
            2 -> {
            val inflater = LayoutInflater.from(target as Context)
            val parent = payload as IncidentSummaryTimelineItem
            val view = inflater.inflate(2131558692, parent, false)
            parent.addView(view)
            // Views are looked up under the inflated view, not the parent, so only children of the
            // inflated layout count.
            val composeView = ViewBinderUtil.findChildView(2131362077, view) as ComposeView? ?: missingView(view, 2131362077)
            val firstText = ViewBinderUtil.findChildView(2131362112, view) as TextView? ?: missingView(view, 2131362112)
            val frameLayout = ViewBinderUtil.findChildView(2131362113, view) as FrameLayout? ?: missingView(view, 2131362113)
            val firstView = ViewBinderUtil.findChildView(2131362158, view) ?: missingView(view, 2131362158)
            val gallery = ViewBinderUtil.findChildView(2131362409, view) as ContentGalleryView? ?: missingView(view, 2131362409)
            val firstImage = ViewBinderUtil.findChildView(2131362459, view) as AppCompatImageView? ?: missingView(view, 2131362459)
            val firstLabel = ViewBinderUtil.findChildView(2131362461, view) as MaterialTextView? ?: missingView(view, 2131362461)
            val secondImage = ViewBinderUtil.findChildView(2131362721, view) as AppCompatImageView? ?: missingView(view, 2131362721)
            val thirdImage = ViewBinderUtil.findChildView(2131362722, view) as AppCompatImageView? ?: missingView(view, 2131362722)
            val fourthImage = ViewBinderUtil.findChildView(2131362723, view) as AppCompatImageView? ?: missingView(view, 2131362723)
            val root = view as ConstraintLayout
            // The Space is required but not kept. The inflated view is cast to ConstraintLayout a
            // line earlier as the binding root.
            if (ViewBinderUtil.findChildView(2131362887, view) as Space? == null) {
                missingView(view, 2131362887)
            }
            val secondText = ViewBinderUtil.findChildView(2131363002, view) as TextView? ?: missingView(view, 2131363002)
            val secondView = ViewBinderUtil.findChildView(2131363009, view) ?: missingView(view, 2131363009)
            val thirdView = ViewBinderUtil.findChildView(2131363011, view) ?: missingView(view, 2131363011)
            val fourthView = ViewBinderUtil.findChildView(2131363012, view) ?: missingView(view, 2131363012)
            val secondLabel = ViewBinderUtil.findChildView(2131363020, view) as MaterialTextView? ?: missingView(view, 2131363020)
            val profilePic = ViewBinderUtil.findChildView(2131363094, view) as UserProfilePic? ?: missingView(view, 2131363094)
            return IncidentSummaryTimelineItemBinding(
                root, composeView, firstText, frameLayout, firstView, gallery, firstImage, firstLabel,
                secondImage, thirdImage, fourthImage, secondText, secondView, thirdView, fourthView,
                secondLabel, profilePic
            )
            }
            3 -> {
            val inflater = LayoutInflater.from(target as Context)
            val parent = payload as IncidentFeedItemView
            // The root is later cast to LinearLayout, so a layout with a different root type
            // throws ClassCastException when the binding is built.
            val view = inflater.inflate(2131558498, parent, false)
            parent.addView(view)
            // The card and the two ConstraintLayouts below are presence checks only and do not
            // appear in the binding.
            if (ViewBinderUtil.findChildView(2131362084, view) as MaterialCardView? == null) {
                missingView(view, 2131362084)
            }
            val firstImage = ViewBinderUtil.findChildView(2131362368, view) as AppCompatImageView? ?: missingView(view, 2131362368)
            if (ViewBinderUtil.findChildView(2131362402, view) as ConstraintLayout? == null) {
                missingView(view, 2131362402)
            }
            if (ViewBinderUtil.findChildView(2131362403, view) as ConstraintLayout? == null) {
                missingView(view, 2131362403)
            }
            val firstLabel = ViewBinderUtil.findChildView(2131362406, view) as MaterialTextView? ?: missingView(view, 2131362406)
            val secondLabel = ViewBinderUtil.findChildView(2131362457, view) as MaterialTextView? ?: missingView(view, 2131362457)
            val secondImage = ViewBinderUtil.findChildView(2131362458, view) as AppCompatImageView? ?: missingView(view, 2131362458)
            val mapPreview = ViewBinderUtil.findChildView(2131362482, view) as MapMediaPreview? ?: missingView(view, 2131362482)
            val gallery = ViewBinderUtil.findChildView(2131362719, view) as ContentGalleryView? ?: missingView(view, 2131362719)
            val thirdLabel = ViewBinderUtil.findChildView(2131362720, view) as MaterialTextView? ?: missingView(view, 2131362720)
            val thirdImage = ViewBinderUtil.findChildView(2131362762, view) as AppCompatImageView? ?: missingView(view, 2131362762)
            val button = ViewBinderUtil.findChildView(2131362832, view) as MaterialButton? ?: missingView(view, 2131362832)
            val fourthLabel = ViewBinderUtil.findChildView(2131363020, view) as MaterialTextView? ?: missingView(view, 2131363020)
            val fifthLabel = ViewBinderUtil.findChildView(2131363051, view) as MaterialTextView? ?: missingView(view, 2131363051)
            val sixthLabel = ViewBinderUtil.findChildView(2131363052, view) as MaterialTextView? ?: missingView(view, 2131363052)
            val seventhLabel = ViewBinderUtil.findChildView(2131363071, view) as MaterialTextView? ?: missingView(view, 2131363071)
            val accordion = ViewBinderUtil.findChildView(2131363085, view) as UserAccordion? ?: missingView(view, 2131363085)
            val weatherStatus = ViewBinderUtil.findChildView(2131363125, view) as WeatherStatusView? ?: missingView(view, 2131363125)
            return IncidentFeedItemBinding(
                view as LinearLayout, firstImage, firstLabel, secondLabel, secondImage, mapPreview, gallery,
                thirdLabel, thirdImage, button, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
                accordion, weatherStatus
            )
            }
            4 -> {
            // When current is Decline the handler receives null, and otherwise it receives
            // Decline, so null or Accept becomes Decline.
            val current = target as ChoiceState?
            val handler = payload as (ChoiceState?) -> Any?
            handler(if (current == ChoiceState.Decline) null else ChoiceState.Decline)
            return Unit
            }
            5 -> {
            // The state is cleared before the no-argument handler runs, so the handler already
            // sees it as false.
            val value = payload as MutableState<Boolean>
            value.value = false
            val handler = target as () -> Any?
            handler()
            return Unit
            }
            6 -> {
            // Everything in this branch is skipped when the fragment has no binding, and Unit is
            // returned either way.
            val fragment = target as ThingMapFragment
            fragment.binding?.let { bound ->
                bound.mapView.alpha = 1.0f
                val command = payload as ThingMapCommands.Center
                if (command.shouldCenter) {
                    // A pin is made only when both latitude and longitude are non-null, so the
                    // list holds zero or one entry, and centering is skipped if either is missing.
                    val state = fragment.viewModel.state.value as MapViewState
                    val latitude = state.latitude
                    val longitude = state.longitude
                    val initialLatlng = listOfNotNull(
                        if (latitude != null && longitude != null) NavigationArgs.MapPinItem(latitude, longitude) else null
                    )
                    if (initialLatlng.isNotEmpty()) {
                        // The binding is read again here rather than reusing the outer one.
                        fragment.binding?.let { binding ->
                            val camera = CameraAnimations.cameraFor(binding.mapView)
                            val options = CameraOptions.Builder().apply {
                                // Each pin becomes a longitude-then-latitude pair before pointsOf,
                                // so latitude 10.0 and longitude 20.0 become Pair(20.0, 10.0).
                                center(initialLatlng.map { Pair(it.longitude, it.latitude) }.pointsOf())
                                // The bearing comes from a fresh read of the state and is null
                                // when there is no floor config.
                                bearing((fragment.viewModel.state.value as MapViewState).floorConfig?.bearing)
                                zoom(19.0)
                            }.build()
                            // A zero duration makes the camera move in one step to the built
                            // options, with no callback.
                            camera.animateTo(options, AnimationOptions.Builder().apply { duration(0L) }.build(), null)
                        }
                    }
                }
                // The style request runs after any centering and uses a MapStyleLoaded bound to
                // this fragment.
                fragment.binding?.let { binding -> binding.mapView.getMapboxMap().getStyle(MapStyleLoaded(fragment)) }
                fragment.binding?.let { binding ->
                    val stateValue = fragment.viewModel.state.value as MapViewState
                    // No sensors gives VISIBLE for the empty view, and one or more gives GONE. The
                    // content view is set to VISIBLE in both cases.
                    val visible = if (stateValue.sensors.isEmpty()) View.VISIBLE else View.GONE
                    binding.emptyView.visibility = visible
                    fragment.binding!!.contentView.visibility = View.VISIBLE
                }
            }
            return Unit
            }
        }
        // Reached for every kind outside 0 to 6. The sensor list is read from the holder at invoke
        // time, not at construction.
        val list = (payload as MapViewStateHolder).sensors.value as List<Any?>
        val consumer = target as (List<Any?>) -> Any?
        consumer(list)
        return Unit
    }

    // Fails the same way generated view bindings do when a required view is absent.
    private fun missingView(view: View, id: Int): Nothing {
        // If the id has no resource, getResourceName throws Resources.NotFoundException before the
        // NullPointerException can be built.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
