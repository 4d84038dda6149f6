package app.ui.grid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import devicesettings.DeviceIssueType
import deviceinfo.DeviceIssueState
import app.ui.sync.StatusItemsContent

/** The device issue grid's cells: one tile per issue of [state]. */
class StatusGridContent(
    private val state: DeviceIssueState,
    private val onNavigate: (DeviceIssueType) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val tile = StatusItemsContent(state.issues, onNavigate)
        // StatusItemsContent is a composable class; the grid takes a composable lambda.
        scope.items(state.issues.size) { index -> tile.invoke(this, index) }
    }
}
