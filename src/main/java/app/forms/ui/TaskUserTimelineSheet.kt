/*
 * Renders the per-user task timeline inside a bottom sheet. Its arguments are built from the
 * currently selected user and the screen's monitor and period ids.
 */
package app.forms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.tasks.usertimeline.TaskUserTimelineScreen
import app.ui.sheet.DismissSheetAction
import net.cylerel.app.core.navigation.NavigationArgs

class TaskUserTimelineSheet(
    val viewState: TorlaViaViewState,
    val onUserSelected: (Long) -> Unit,
    val selectedUserIdState: MutableLongState,
    val sheetVisibleState: MutableState<Boolean>,
) {
    // Content of the ModalBottomSheet
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // selectedUserIdState is read during composition, so selecting another user recomposes the
        // sheet with new arguments.
        val arguments = NavigationArgs.TaskUserTimelineArgs(
            selectedUserIdState.longValue,
            viewState.monitorId,
            viewState.periodId,
        )
        // Created once and kept for as long as this call stays in the composition.
        val onDismiss = remember { DismissSheetAction(sheetVisibleState, 2) }
        // Rebuilt only when onUserSelected changes. sheetVisibleState is not a key.
        val onSelect = remember(onUserSelected) { SelectTimelineUserAction(onUserSelected, sheetVisibleState) }
        TaskUserTimelineScreen(arguments, onDismiss, onSelect, null, null)
    }
}
