/*
 * Chooses the bottom sheet's body from the current value of sortOrder: a type filter for TYPE, a
 * picker of six sort orders for EVENT, a monitor kind section for DISPLAY and nothing for NONE.
 * Each body takes its current selection from the state holder and a selection callback remembered
 * in the composer. The EVENT callback is built inline, while the TYPE and DISPLAY callbacks wrap
 * the outer callback together with visible in DismissSheetAction or CameraListBuilder(0). Both the
 * EVENT and DISPLAY callbacks set visible to false after a choice.
 */
package app.dispatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.html.SortOrderPicker
import monitor.MonitorActivity
import monitor.MonitorKind
import app.search.ui.DismissSheetAction
import app.sorting.SortOrder
import com.google.common.collect.ImmutableList

internal class SortBottomSheetContent(
    private val sortOrder: MutableState<SortState>,
    private val state: IncidentSheetCallbacks,
    private val onSortChange: (SortOrder) -> Unit,
    private val onSheetAction: (MonitorKind) -> Unit,
    private val onMenuAction: (MonitorActivity) -> Unit,
    private val visible: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val flags = p3 as Int
        // Skips only when the masked flags equal 16 and the composer allows skipping; flags of 17
        // or 0 always draw the body.
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading sortOrder.value here ties this content to that state, so changing it
            // switches the sheet body on the next recomposition.
            when (sortOrder.value) {
                SortState.TYPE -> {
                    composer.startReplaceableGroup(680747339)
                    val modifier = Modifier.padding(horizontal = 24.0.dp)
                    val selected = state.typeFilter
                    composer.startReplaceableGroup(-532221113)
                    val changed = composer.changed(onMenuAction)
                    var it = composer.rememberedValue()
                    if (changed || it == Composer.Companion.Empty) {
                        it = DismissSheetAction(onMenuAction, visible)
                        composer.updateRememberedValue(it)
                    }
                    composer.endReplaceableGroup()
                    TypeFilterSection(selected, it as (MonitorActivity) -> Unit, modifier, composer, 384)
                    composer.endReplaceableGroup()
                }
                SortState.EVENT -> {
                    composer.startReplaceableGroup(678976774)
                    val modifier = Modifier.padding(horizontal = 24.0.dp)
                    // The picker lists these orders in this sequence, the two modification date
                    // orders first and the two name orders last.
                    val options = ImmutableList.of(
                        SortOrder.DATE_MODIFIED_DESCENDING,
                        SortOrder.DATE_MODIFIED_ASCENDING,
                        SortOrder.DATE_CREATED_DESCENDING,
                        SortOrder.DATE_CREATED_ASCENDING,
                        SortOrder.NAME_ASCENDING,
                        SortOrder.NAME_DESCENDING,
                    )
                    val selected = state.sort
                    composer.startReplaceableGroup(-532261085)
                    // The state holder is a change key because the callback reads state.sort when
                    // it runs, so a new holder must produce a new callback.
                    val stateChanged = composer.changedInstance(state)
                    val callbackChanged = composer.changed(onSortChange)
                    var it = composer.rememberedValue()
                    if (stateChanged or callbackChanged || it == Composer.Companion.Empty) {
                        // Picking the order already in effect skips onSortChange but still closes
                        // the sheet; for example, choosing NAME_ASCENDING while state.sort is
                        // NAME_ASCENDING only sets visible to false.
                        it = { order: SortOrder ->
                            if (order != state.sort) {
                                onSortChange(order)
                            }
                            visible.value = false
                        }
                        composer.updateRememberedValue(it)
                    }
                    composer.endReplaceableGroup()
                    SortOrderPicker(options, selected, modifier, it as (SortOrder) -> Unit, composer, 384)
                    composer.endReplaceableGroup()
                }
                SortState.DISPLAY -> {
                    composer.startReplaceableGroup(680168321)
                    val modifier = Modifier.padding(horizontal = 24.0.dp)
                    val selected = state.monitor
                    composer.startReplaceableGroup(-532239543)
                    val changed = composer.changed(onSheetAction)
                    var it = composer.rememberedValue()
                    if (changed || it == Composer.Companion.Empty) {
                        // Kind 0 forwards the chosen MonitorKind to onSheetAction and then sets
                        // visible to false, so the sheet closes after each pick.
                        it = CameraListBuilder(0, onSheetAction, visible)
                        composer.updateRememberedValue(it)
                    }
                    composer.endReplaceableGroup()
                    SortOrderSection(selected, it as (MonitorKind) -> Unit, modifier, composer, 384)
                    composer.endReplaceableGroup()
                }
                SortState.NONE -> {
                    // An empty group still marks the NONE case, so moving between NONE and another
                    // value swaps groups.
                    composer.startReplaceableGroup(681294241)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
