/*
 * Shows TaskUserTimelineSheet with navigation arguments built from the selected id in sheetState
 * and the state's monitor and period ids. Dismissing the sheet or picking a date clears
 * sheetVisible, and a picked date is forwarded to onDateSelected first.
 */
package app.taskdetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import net.cylerel.app.core.navigation.NavigationArgs
import usertimeline.TaskUserTimelineSheet

/*
 * Task user timeline shown in the bottom sheet of the Task Details screen
 */
class BottomSheetContent(
    val state: FormBySensorViewState,
    val onDateSelected: (Long) -> Unit,
    val sheetState: MutableLongState,
    val sheetVisible: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val args = NavigationArgs.TaskUserTimelineArgs(
            sheetState.longValue,
            state.monitorId, state.periodId
        )
        // Neither callback touches the selected id in sheetState.
        TaskUserTimelineSheet(args, {
            sheetVisible.value = false
        }, {
            onDateSelected(it)
            sheetVisible.value = false
        })
    }
}
