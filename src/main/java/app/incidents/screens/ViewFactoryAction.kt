/*
 * Serves view creation and view binding by kind. Kind 0 builds an incident feed error view and
 * kind 1 builds a user bottom-sheet header, both from a Context. Any other kind binds an existing
 * work incidents item and returns Unit.
 */
package app.incidents.screens

import android.content.Context
import net.cylerel.app.home.work.WorkIncidentsItem
import net.cylerel.app.incidentfeed.IncidentFeedErrorView
import net.cylerel.app.userprofile.UserBottomSheetHeaderItem

// [kind] picks which of the bundled view callbacks runs.
class ViewFactoryAction(val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val context = value as Context
            IncidentFeedErrorView(context)
        }
        1 -> {
            val context = value as Context
            UserBottomSheetHeaderItem(context)
        }
        else -> {
            val view = value as WorkIncidentsItem
            view.bind()
            Unit
        }
    }
}
