// Renamed-name hand-on (not project code): Compose functions with plain parameters for the Java
// stubs of lowered callers to hand on to (the library's own take Dp/Color, whose JVM names are
// mangled and not callable from Java source); each passes its arguments to the library's function.
package lowered

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun loweredScaffold(modifier: Modifier, topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) =
    Scaffold(modifier = modifier, topBar = topBar, content = content)

@Composable
fun loweredLazyColumn(modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, content: LazyListScope.() -> Unit) =
    LazyColumn(modifier = modifier, state = state, contentPadding = contentPadding, content = content)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun loweredPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit): PullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun loweredPullRefreshIndicator(refreshing: Boolean, state: PullRefreshState, modifier: Modifier) =
    PullRefreshIndicator(refreshing, state, modifier)
