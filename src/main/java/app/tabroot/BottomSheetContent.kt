/*
 * Supplies the column-scoped body of a bottom sheet, building a BeaconCreateSheet whose dismiss
 * action and module-install action share one coroutine scope and one model.
 */
package app.tabroot

import G0.Q2_2
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.beacon.create.BeaconCreateSheet
import app.di.DismissSheetAction
import app.sensor.search.ModuleInstallAction
import kotlinx.coroutines.CoroutineScope

/**
 * Handles bottom sheet contents.
 * @param navigator its flag, together with [visibleState], decides the sheet's third argument.
 */
class BottomSheetContent(
    val scope: CoroutineScope,
    val model: Q2_2,
    val navigator: CreatePostViewModel,
    val context: Context,
    val visibleState: MutableState<Boolean>
): @Composable ColumnScope.()->Unit{
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The camera flag is re-read on every composition and is true only when
        // navigator.isEnabled and visibleState.value both hold. If either is false, the camera is
        // off. New action objects are built each time this recomposes.
        BeaconCreateSheet(
            actionDismissSheet = DismissSheetAction(scope, model),
            isCameraOperable = navigator.isEnabled && visibleState.value,
            actionCreateBeaconActivity = ModuleInstallAction(scope, context, model),
        )
    }
}
