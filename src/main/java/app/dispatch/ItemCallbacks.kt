/*
 * A one-argument callback whose kind selects its case: kind 0 returns a MonitorSummary's
 * monitorId, which MonitorListContent uses as the paging item key; kind 1 binds an EmptyItemView
 * to a string and an icon resource; any other kind sets enabled on an ImageSpec.Builder.
 */
package app.dispatch

import app.image.ImageSpec
import monitor.MonitorSummary
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView

internal class ItemCallbacks(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as MonitorSummary
                return item.monitorId
            }
            1 -> {
                val view = p1 as EmptyItemView
                view.bind(view.context.getString(2131951978), iconRes = 2131231103)
                return Unit
            }
            else -> {
                val builder = p1 as ImageSpec.Builder
                builder.enabled = true
                return Unit
            }
        }
    }
}
