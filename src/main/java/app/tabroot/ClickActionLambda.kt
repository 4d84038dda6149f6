/*
 * Runs one of several unrelated actions, chosen by kind, as a zero-argument function, casting
 * target and payload to whatever that branch needs. Kinds 0, 1, 2 and 4 perform a side effect and
 * return Unit. Kind 3, and every kind outside 0 to 4, inflate a layout into the payload view and
 * return a binding over its children. A cast that does not match the chosen kind throws
 * ClassCastException only when invoke runs, not at construction.
 */
package app.tabroot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import app.beacon.create.BeaconTopBarState
import bindingutil.ViewBinderUtil
import choice.ChoiceState
import com.google.android.material.textview.MaterialTextView
import databinding.OnSiteSensorProgressItemBinding
import databinding.SectionHeaderItemViewBinding
import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController
import net.cylerel.app.core.features.user.HubUser
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.TwitterUser
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.ui.components.media.sensorpic.SensorPic
import net.cylerel.app.core.ui.nopoxy.components.SectionHeaderItemView
import net.cylerel.app.onsite.summary.OnSiteSensorProgressItem
import incident.timeline.IncidentTimelineDomainModel
import kotlin.NoWhenBranchMatchedException

/**
 * Target and payload carry no type of their own, so callers must pair each kind with the target
 * and payload types its branch casts to.
 */
class ClickActionLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
            // The Boolean state is cleared before the link is dispatched, so it already reads
            // false while the controller handles the link.
            val value = payload as MutableState<Boolean>
            value.value = false
            (target as GlobalDeepLinkController).dispatchLink(DeepLink.CreateBeacon)
            return Unit
            }
            1 -> {
            val item = target as IncidentTimelineDomainModel
            // A UserSummary is forwarded only when the payload callback is non-null. The other
            // three known user types are ignored, and any other type throws
            // NoWhenBranchMatchedException.
            when (val user = item.user) {
                is UserSummary -> {
                    (payload as ((UserSummary) -> Any?)?)?.let { function -> function(user) }
                }
                is RestrictedUser, is TwitterUser, is HubUser -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            return Unit
            }
            2 -> {
            val state = payload as BeaconTopBarState
            // With no sensor, all three handler arguments are null. Otherwise each is read
            // separately, so the handler may get coordinates with a null floor id.
            val sensor = state.sensor
            val lat = sensor?.latitude
            val long = sensor?.longitude
            val floorId = sensor?.mapFloorId
            val handler = target as (Double?, Double?, Long?) -> Any?
            handler(lat, long, floorId)
            return Unit
            }
            3 -> {
            val inflater = LayoutInflater.from(target as Context)
            val item = payload as OnSiteSensorProgressItem
            // Inflating against the item with attachToRoot false lets the item supply layout
            // params, so the view must then be added explicitly.
            val view = inflater.inflate(2131558705, item, false)
            item.addView(view)
            // A null lookup ends in missingView, which always throws, so a returned binding never
            // holds an absent child.
            val firstView = ViewBinderUtil.findChildView(2131362166, view) ?: missingView(view, 2131362166)
            val firstLabel = ViewBinderUtil.findChildView(2131362692, view) as MaterialTextView? ?: missingView(view, 2131362692)
            val root = view as ConstraintLayout
            val secondLabel = ViewBinderUtil.findChildView(2131362843, view) as MaterialTextView? ?: missingView(view, 2131362843)
            val thirdLabel = ViewBinderUtil.findChildView(2131362848, view) as MaterialTextView? ?: missingView(view, 2131362848)
            val sensorPic = ViewBinderUtil.findChildView(2131362850, view) as SensorPic? ?: missingView(view, 2131362850)
            val fourthLabel = ViewBinderUtil.findChildView(2131362913, view) as MaterialTextView? ?: missingView(view, 2131362913)
            val firstImage = ViewBinderUtil.findChildView(2131362914, view) as AppCompatImageView? ?: missingView(view, 2131362914)
            // These two children must exist but are not passed into the binding.
            if (ViewBinderUtil.findChildView(2131362982, view) as LinearLayout? == null) {
                missingView(view, 2131362982)
            }
            if (ViewBinderUtil.findChildView(2131363149, view) as AppCompatImageView? == null) {
                missingView(view, 2131363149)
            }
            val innerLayout = ViewBinderUtil.findChildView(2131363150, view) as ConstraintLayout? ?: missingView(view, 2131363150)
            val fifthLabel = ViewBinderUtil.findChildView(2131363151, view) as MaterialTextView? ?: missingView(view, 2131363151)
            return OnSiteSensorProgressItemBinding(
                root, firstView, firstLabel, secondLabel, thirdLabel, sensorPic, fourthLabel, firstImage,
                innerLayout, fifthLabel
            )
            }
            4 -> {
            // When current is Accept the handler receives null, and otherwise it receives Accept,
            // so null or Decline becomes Accept.
            val current = target as ChoiceState?
            val handler = payload as (ChoiceState?) -> Any?
            handler(if (current == ChoiceState.Accept) null else ChoiceState.Accept)
            return Unit
            }
        }
        // Reached for any kind other than 0 to 4.
        val inflater = LayoutInflater.from(target as Context)
        val parent = payload as SectionHeaderItemView
        val view = inflater.inflate(2131558723, parent, false)
        parent.addView(view)
        val label = ViewBinderUtil.findChildView(2131363020, view) as MaterialTextView? ?: missingView(view, 2131363020)
        return SectionHeaderItemViewBinding(view as LinearLayout, label)
    }

    // Fails the same way generated view bindings do when a required view is absent.
    private fun missingView(view: View, id: Int): Nothing {
        // getResourceName throws Resources.NotFoundException for an unknown id, and that exception
        // then surfaces instead of the NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
