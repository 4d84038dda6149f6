/*
 * Renders the screen body as a composable function object. Given the outer padding, it lays out a
 * lazy grid with a fixed two columns, whose cells come from a StatusGridContent built from the
 * device issue state and the navigation callback.
 */
package app.ui.sync

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import devicesettings.DeviceIssueType
import app.ui.grid.StatusGridContent
import deviceinfo.DeviceIssueState

/**
 * Screen body: a two-column grid of device issue actions inside the given padding.
 */
class ScreenContent(
    private val state: DeviceIssueState,
    private val onNavigate: (DeviceIssueType) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues
    ) {
        // The grid content is remembered with state and onNavigate as keys, so a new
        // StatusGridContent is built only when either of them changes, not on every recomposition;
        // the 8 dp content padding sits inside the outer padding and the background.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(state, onNavigate) { StatusGridContent(state, onNavigate) }
        )
    }
}
