/*
 * Connects the group details view model to the layout: the screen collects the view model's state
 * and hands each new value, with the navigation callbacks, to a scaffold whose top bar and body
 * both read that state.
 */
package app.groups2

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import modifiers.screenModifier
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Koin creates the view model with args as its parameter, and a caller can pass its own instance
 * instead.
 */
@Composable
fun GroupDetailsScreen(
    args: NavigationArgs.GroupDetailsArgs,
    navigateBack: () -> Unit,
    navigateToEditGroup: (Long) -> Unit,
    navigateToUser: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: GroupDetailsReference = koinViewModel { parametersOf(args) }
) {
    // State is collected only while the lifecycle is at least started, and each new value
    // recomposes the content.
    viewModel
        .uiState
        .collectAsStateWithLifecycle()
        .value
        .also { groupContentEffect ->
            GroupDetailsContent(
                state = groupContentEffect,
                onBackClick = navigateBack,
                onEditGroupClick = navigateToEditGroup,
                onUserClick = navigateToUser,
                modifier = modifier
            )
        }
}

@Composable
fun GroupDetailsContent(
    state: GroupContentEffect,
    onBackClick: () -> Unit,
    onEditGroupClick: (Long) -> Unit,
    onUserClick: (Long) -> Unit,
    modifier: Modifier,
) {
    Scaffold(
        modifier = screenModifier(16.dp, modifier, null),
        topBar = {
            GroupDetailsTopBar(
                state,
                onBackClick,
                onEditGroupClick
            )
        },
        content = { paddingValues ->
            GroupContentPadding(
                state = state,
                onUserClick = onUserClick,
                paddingValues = paddingValues
            )
        }
    )
}
