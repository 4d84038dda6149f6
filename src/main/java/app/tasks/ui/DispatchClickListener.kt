/*
 * Handles a click according to the branch number fixed at construction, casting target to whatever
 * that branch needs; a target of the wrong type throws ClassCastException.
 */
package app.tasks.ui

import android.view.View
import net.cylerel.app.incidentreports.reports.OtherIncidentReportItem
import net.cylerel.app.tasks.smarttasksmaps.SmartTasksMapFragment
import net.cylerel.app.things.map.ThingMapFragment

class DispatchClickListener(@JvmField val target: Any?, @JvmField val branch: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (branch) {

            0 -> {
                val fragment = target as SmartTasksMapFragment
                // This throws when binding is null, so this branch relies on the fragment's view
                // being bound at click time.
                fragment.binding!!.searchInput.setText("")

                fragment.hideKeyboard()
            }
            1 -> {
                val itemType = OtherIncidentReportItem.itemType

                (target as () -> Unit).invoke()
            }
            else -> {

                (target as ThingMapFragment).onClickAction?.invoke()
            }
        }
    }


}
