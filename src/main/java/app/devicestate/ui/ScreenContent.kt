/*
 * Builds the device-state screen body as a lambda that takes scaffold padding. The body is a
 * search field, a divider, and then one content area chosen from the ChatEntry state. Query edits
 * and retries go to the supplied callbacks; nothing here changes state.
 */
package app.devicestate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

internal fun ScreenContent(
    state: ChatEntry,
    onQueryChanged: (String) -> Unit,
    onRetry: () -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(modifier = Modifier.padding(paddingValues)) {
        SearchField(
            value = state.query ?: "",
            label = stringResource(R.string.search),
            onValueChange = { onQueryChanged(it) },
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
        )
        Divider()
        // The order of checks matters. Loading wins over error, and error wins over the empty
        // check, so a failed load with no items shows the error view, not the empty view.
        if (state.isLoading) {
            DnsStatusBadge()
        } else if (state.isError) {
            ErrorContent(onRetry, null)
        } else if (state.deviceStates.isEmpty()) {
            ServerBase()
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 12.dp),
            ) {
                items(
                    count = state.deviceStates.size,
                    itemContent = DeviceStateListItem(state.deviceStates)
                )
            }
        }
    }
}
