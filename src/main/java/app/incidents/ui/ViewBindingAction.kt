/*
 * Zero-argument action that picks its work by kind, using first and second. Kind 0 inflates the
 * map item layout into an IxdaRoMapItem and returns its binding after checking four required child
 * views. Kind 1 toggles a StateChoice through a callback, and kind 2 clears a Boolean state flag
 * and sends AppEvent.Dismissed. Kind 3 builds and returns a paging result for an incident's
 * details. The fallback navigates from an incident-close destination to the reply-templates
 * destination for the same incident.
 */
package app.incidents.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import choices.StateChoice
import com.google.android.material.textview.MaterialTextView
import databinding.IncidentCreateMapItemBinding
import incidentdetails.IncidentDetailsViewModel
import incidentfeed.MappedPagingFlow
import incidentfeed.RepositoryLambda
import navigation.Navigator
import net.cylerel.app.AppEvent
import net.cylerel.app.AppEventBus
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.ui.components.media.preview.MapMediaPreview
import net.cylerel.app.incidents.incidentclose.IncidentCloseDestination
import net.cylerel.app.incidents.ixdaro.IxdaRoMapItem
import net.cylerel.app.incidents.twitterreplies.TwitterReplyTemplatesDestination

class ViewBindingAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val layoutInflater = LayoutInflater.from(this.first as Context)
                val ixdaRoMapItem = this.second as IxdaRoMapItem
                val inflate = layoutInflater.inflate(
                    2131558677,
                    ixdaRoMapItem,
                    false,
                )
                // The root is attached before the lookups, so it stays in IxdaRoMapItem even when
                // a later lookup throws.
                ixdaRoMapItem.addView(inflate)
                // Holds the id of the first required view that is missing
                var id = 2131362476
                val headerText = K4.b_2.c(2131362476, inflate) as MaterialTextView?
                if (headerText != null) {
                    id = 2131362477
                    val infoLayout = K4.b_2.c(2131362477, inflate) as ConstraintLayout?
                    if (infoLayout != null) {
                        id = 2131362482
                        val preview = K4.b_2.c(2131362482, inflate) as MapMediaPreview?
                        if (preview != null) {
                            id = 2131362768
                            val imageView = K4.b_2.c(2131362768, inflate) as AppCompatImageView?
                            if (imageView != null) {
                                // Here the root is cast to LinearLayout, so a root of any other
                                // type throws ClassCastException.
                                return IncidentCreateMapItemBinding(
                                    inflate as LinearLayout,
                                    headerText,
                                    infoLayout,
                                    preview,
                                    imageView,
                                )
                            }
                        }
                    }
                }
                // id is the last id assigned, which belongs to the lookup that returned null; a
                // missing preview, for example, leaves id at the preview's id.
                val resourceName = inflate.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            1 -> {
                val option = StateChoice.Default
                val callback = this.second as Function1<Any?, Any?>
                // If first equals StateChoice.Default, the callback receives null; any other
                // value, null included, sends Default.
                if ((this.first as StateChoice?) == option) {
                    callback.invoke(null)
                } else {
                    callback.invoke(option)
                }
                return Unit
            }

            2 -> {
                (this.second as MutableState<Boolean>).value = false
                AppEventBus.send(AppEvent.Dismissed)
                return Unit
            }

            3 -> {
                val viewModel = this.first as IncidentDetailsViewModel
                val repository = viewModel.repository
                val args = this.second as NavigationArgs.IncidentArgs
                val incidentUuid = args.uuid
                // The config, pager and flow are created afresh on every invoke, using the uuid
                // read from args at that moment.
                val config = androidx.paging.n0_2(20, 0, 0, 58)
                val factory = RepositoryLambda(0, repository, incidentUuid)
                val pager = androidx.paging.O_2(androidx.paging.m0_2(factory, null), config)
                // The paged flow is wrapped in MappedPagingFlow with the same uuid and repository,
                // passed through Bc.e_2.u with re.g_2.a, and combined with a value derived from
                // the view model. This kind returns that result instead of Unit.
                return androidx.paging.j.a(
                    Bc.e_2.u(MappedPagingFlow(pager.e, incidentUuid, repository), re.g_2.a),
                    androidx.lifecycle.P_2.a(viewModel),
                )
            }

            else -> {
                // Only incidentUuid is carried from the close destination into the new one, and
                // first must be a Navigator.
                val destination = TwitterReplyTemplatesDestination(
                    (this.second as IncidentCloseDestination).incidentUuid,
                )
                (this.first as Navigator).navigate(destination)
                return Unit
            }
        }
    }
}
