/*
 * One callable object whose kind picks among four unrelated actions: building a map interpolation,
 * filling an empty item view with the sync placeholder text, producing an Offline string id for a
 * domain item, or creating an EmptyView. Kinds that only act on their argument return Unit, and
 * any kind other than 0, 1 or 2 creates the view.
 */
package app.onsite.ui

import android.content.Context
import app.cymevan.domain.CymeVanDomainModel
import com.mapbox.maps.extension.style.expressions.generated.Expression
import net.cylerel.app.R
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import net.cylerel.app.core.ui.nopoxy.components.EmptyView

class EmptyStateAction(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val receiver = p1 as Expression.InterpolatorBuilder
                receiver.linear()
                receiver.zoom()
                // Linear interpolation over zoom with two stops: zoom 16 gives 3.0 and zoom 22
                // gives 2.0, so zoom 19 falls halfway at 2.5.
                receiver.literal(16.0); receiver.literal(3.0)
                receiver.literal(22.0); receiver.literal(2.0)
                return Unit
            }
            1 -> {
                val receiver = p1 as EmptyItemView
                receiver.showContent(receiver.context.getString(R.string.sync_placeholder))
                return Unit
            }
            2 -> {
                val e = p1 as CymeVanDomainModel
                return "Offline TelveLiaItem ${(e).monitorId} ${(e).periodId} ${(e).endDate.time}"
            }

            else -> return EmptyView(p1 as Context)
        }
    }
}
