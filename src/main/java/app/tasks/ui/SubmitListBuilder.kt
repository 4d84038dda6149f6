/*
 * Fills a mutable list of adapter items for one of two pickers, chosen by branch, casting state
 * and fragment to that branch's types. Branch 0 lists, for a SmartTasksMapFragment, each map's
 * header followed by its floors; any other branch lists colour choices for a PhotoEditorFragment.
 */
package app.tasks.ui

import androidx.fragment.app.Fragment
import colorpicker.ColorItem
import listitems.ListTopItem
import app.onsite.ui.MapFloorItem
import mapfloors.MapHeaderItem
import net.cylerel.app.camera.photoeditor.PhotoEditorFragment
import net.cylerel.app.tasks.smarttasksmaps.SmartTasksMapFragment

class SubmitListBuilder(
    @JvmField val state: Any?,
    @JvmField val fragment: Fragment,
    @JvmField val branch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? = when (branch) {

        0 -> {
            val items = t as MutableList<Any?>

            items.add(ListTopItem(0))

            val mapState = state as SmartTasksMapState

            mapState.maps.forEach { map ->
                val header = MapHeaderItem(map.id, map.name, MapHeaderAction())

                items.add(header)

                map.floors.forEach { floor ->
                    val floorId = floor.id

                    // When currentFloorId is null no floor is selected; otherwise only the floor
                    // with the same id is.
                    val isSelected = mapState.currentFloorId?.let { it == floorId } ?: false

                    val mapFragment = fragment as SmartTasksMapFragment

                    // This is a bound reference, so choosing a floor calls selectMapFloor on this
                    // fragment instance.
                    val callback = mapFragment::selectMapFloor

                    val item = MapFloorItem(map, floor, isSelected, callback)

                    items.add(item)
                }
            }
            Unit
        }
        else -> {
            val items = t as MutableList<Any?>

            // Each pair holds a colour value and whether it is selected; a null state throws.
            for (pair in (state as List<Pair<Int, Boolean>>?)!!) {

                val (color, isSelected) = pair

                val editorFragment = fragment as PhotoEditorFragment

                val callback = editorFragment::onColorSelected

                val item = ColorItem(color, isSelected, callback)
                items.add(item)
            }
            Unit
        }
    }
}
