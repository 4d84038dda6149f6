/*
 * Packs four unrelated callbacks into one function object: kind picks the branch that invoke runs,
 * and first and second hold the captured values that branch casts to the types it expects. A wrong
 * kind or a mismatched capture fails with a ClassCastException when invoke runs, not when the
 * object is built. Any kind other than 0, 1 or 2 falls into the user-profile header branch.
 */
package app.di

import incidents.IncidentFeedError
import listitems.ListHeaderItem
import net.cylerel.app.incidentfeed.IncidentFeedErrorView
import net.cylerel.app.maps.PinSelectionMapFragment
import net.cylerel.app.userprofile.UserBottomSheetHeaderItem
import app.onsite.ui.MapFloorItem
import pinselection.MapHeaderItem
import pinselection.MapHeaderState
import pinselection.PinSelectionUiState
import profile.UserProfileUiState

class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val itemValue = p1 as G1.B_2
                val firstValue = first as String
                val secondValue = second as String
                // The two captured strings are joined with a comma and a space, so "Floor 2" and
                // "Map A" become "Floor 2, Map A".
                G1.y_2.f(itemValue, firstValue + ", " + secondValue)
                return Unit
            }

            1 -> {
                val button = p1 as IncidentFeedErrorView
                val result = first as IncidentFeedError
                // Result type 1 picks one string resource and every other type picks the other;
                // the text is resolved through the view's own context.
                val errorKey = if (result.type == 1) {
                    2131951984
                } else {
                    2131951983
                }
                val errorText: String = button.getContext()
                    .getString(errorKey)

                button.showError(errorText, second as () -> Unit)
                return Unit
            }

            2 -> {
                val view = p1 as MutableList<Any?>

                // One header item always leads the list, even when state.maps is empty; after it,
                // each map adds its own header followed by one item per floor.
                view.add(ListHeaderItem(0))
                val state = first as PinSelectionUiState
                for (mapConfig in state.maps) {
                    val mapId = mapConfig.id

                    view.add(MapHeaderItem(mapId, mapConfig.name, MapHeaderState()))
                    for (floor in mapConfig.floors) {
                        val floorId = floor.id
                        val selectedId = state.selectedFloorId
                        // A floor counts as selected only when a selected id exists and equals the
                        // floor's id, so a null selection leaves every floor unselected.
                        val isSelected = selectedId != null && selectedId == floorId

                        val actionDispatcher = second as PinSelectionMapFragment
                        val onClick = actionDispatcher::selectMapFloor

                        view.add(MapFloorItem(mapConfig, floor, isSelected, onClick))
                    }
                }
                return Unit
            }

            else -> {
                val viewItem = p1 as UserBottomSheetHeaderItem
                val item = first as UserProfileUiState
                val onSelected = second as (Any?) -> Unit
                viewItem.bind(item.header, onSelected)
                return Unit
            }
        }
    }
}
