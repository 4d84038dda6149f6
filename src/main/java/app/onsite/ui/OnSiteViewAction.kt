/*
 * One callable object whose kind selects among six actions for on-site screens. These are a map
 * expression that picks a pin icon from a feature's PIN_COLOR, creating an empty item view,
 * refreshing a sensor progress item, building an Online string id for a domain item, and two ways
 * of filling an empty item view. Kinds that only act on their argument return Unit; any kind above
 * 4 falls to the general on-site empty state.
 */
package app.onsite.ui

import android.content.Context
import app.cymevan.domain.CymeVanDomainModel
import com.mapbox.maps.extension.style.expressions.generated.Expression
import net.cylerel.app.R
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.onsite.summary.OnSiteSensorProgressItem

class OnSiteViewAction(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val receiver = p1 as Expression.ExpressionBuilder
                // Match on the PIN_COLOR property: each following pair maps a color name to an
                // icon name, e.g. RED gives RED_PIN, and the single trailing literal is used for
                // any other value.
                receiver.get("PIN_COLOR")
                receiver.literal("WHITE"); receiver.literal("WHITE_PIN")
                receiver.literal("BLUE"); receiver.literal("BLUE_PIN")
                receiver.literal("GREEN"); receiver.literal("GREEN_PIN")
                receiver.literal("RED"); receiver.literal("RED_PIN")
                receiver.literal("AMBER"); receiver.literal("AMBER_PIN")
                // Fallback value for unmatched colors
                receiver.literal("WHITE_PIN")
                return Unit
            }
            1 -> return EmptyItemView(p1 as Context)
            2 -> {
                val receiver = p1 as OnSiteSensorProgressItem
                receiver.refresh()
                return Unit
            }
            3 -> {
                val e = p1 as CymeVanDomainModel
                // Same layout as the offline id built by EmptyStateAction but with an Online
                // prefix, so the two states yield different strings for the same monitorId,
                // periodId and endDate.
                return "Online TelveLiaItem ${(e).monitorId} ${(e).periodId} ${(e).endDate.time}"
            }
            4 -> {
                val receiver = p1 as EmptyItemView
                receiver.showContent(
                    /* message = */ receiver.context.getString(R.string.sensor_network), /* details = */
                    receiver.context.getString(R.string.sensor_network_description),
                    /* imageRes = */ R.drawable.ic_empty_history
                )
                return Unit
            }

            else -> {
                val receiver = p1 as EmptyItemView
                receiver.showContent(
                    /* message = */ receiver.context.getString(R.string.onsite_empty_message), /* details = */
                    receiver.context.getString(R.string.onsite_empty_details),
                    /* imageRes = */ R.drawable.ic_empty_history
                )
                return Unit
            }
        }
    }
}
