/*
 * Connects the search screen to DevicesViewModel. SearchScreen collects the query, UI state and
 * item flows as Compose state and forwards them, together with view-model actions and navigation
 * callbacks, to the stateless SearchContent. SearchContent places the search app bar and the
 * results slot in a Scaffold.
 */
package app.device.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.things.DeviceThing
import app.ui.modifier.screenModifier
import com.google.common.collect.ImmutableList
import org.koin.androidx.compose.koinViewModel

@Composable
fun SearchScreen(
    navigateBack: () -> Unit,
    navigateToMapView: () -> Unit,
    navigateToThingDetails: (DeviceThing) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DevicesViewModel = koinViewModel()
) {
    // collectAsState recomposes this screen each time the flow emits a new value.
    val query by viewModel.query.collectAsState()
    val state by viewModel.uiState.collectAsState()
    // A new ImmutableList copy is made on every recomposition. ImmutableList.copyOf throws
    // NullPointerException if any element is null.
    val items = ImmutableList.copyOf(viewModel.items.collectAsState().value)
    SearchContent(
        query = query,
        onQueryUpdated = { newQuery -> viewModel.search(newQuery) },
        state = state,
        items = items,
        onLoadMore = viewModel::loadMore,
        onRetry = { viewModel.retry() },
        onBackClick = navigateBack,
        onMapClick = navigateToMapView,
        onThingClick = navigateToThingDetails,
        modifier = modifier
    )
}

@Composable
fun SearchContent(
    query: String,
    onQueryUpdated: (String) -> Unit,
    state: ThingsListUiState,
    items: ImmutableList<DeviceThing>,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onBackClick: () -> Unit,
    onMapClick: () -> Unit,
    onThingClick: (DeviceThing) -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = screenModifier(16, modifier),
        topBar = {
            SearchAppBarContent(
                query = query,
                onQueryUpdated = onQueryUpdated,
                onBackClick = onBackClick,
                onMapClick = onMapClick
            )
        },
        content = { paddingValues ->
            SearchContentSlot(paddingValues, state, items, onThingClick, onLoadMore, onRetry)
        }
    )
}
