@file:JvmName("DeviceIssueListKt")

package app.ui.sync

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import deviceinfo.DeviceIssueState
import devicesettings.DeviceIssueType
import net.cylerel.app.R

/**
 * The device issues screen with its view model. The settings are read again each time the screen
 * resumes (a person comes back from the system settings a tile opened).
 */
@Composable
fun DeviceIssueRoute(
    onBack: () -> Unit,
    onSelect: (DeviceIssueType) -> Unit,
    modifier: Modifier,
    viewModel: DeviceIssueViewModel,
) {
    @Suppress("UNCHECKED_CAST")
    val state by (viewModel.state as kotlinx.coroutines.flow.StateFlow<DeviceIssueState>).collectAsStateWithLifecycle()
    LifecycleResumeEffect(viewModel) {
        viewModel.repository.settings.refresh()
        onPauseOrDispose { }
    }
    DeviceIssueScreen(state, onBack, onSelect, modifier)
}

/** The device issues: a top bar with back and a grid of tiles, one per setting that is off. */
@Composable
fun DeviceIssueScreen(
    state: DeviceIssueState,
    onBack: () -> Unit,
    onSelect: (DeviceIssueType) -> Unit,
    modifier: Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.device_issues_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null) }
                },
            )
        },
        // ScreenContent is a composable class; Scaffold takes a composable lambda.
        content = { padding -> ScreenContent(state, onSelect).invoke(padding) },
    )
}
