package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.google.common.collect.ImmutableList
import net.cylerel.app.core.Theme
import net.cylerel.app.core.features.user.UserSummaryDomainModel

// The parts HomeScaffold (HomeScreen.kt) lays out, each the decompiled body the first commit holds.

/** The top bar: the theme's logo, then scan and search (HomeScreenContent). */
@Composable
fun HomeTopBar(theme: Theme, onScanClick: () -> Unit, onSearchClick: () -> Unit) {
    HomeScreenContent(theme, onScanClick, onSearchClick).invoke(currentComposer, 0)
}

/**
 * Below the top bar: the smart-task entry, the user strip, the home/work/feed tab row and the pager
 * of the three tabs (UserListScreen).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeTabs(
    paddingValues: PaddingValues,
    state: HomeViewState,
    setTabIndex: (Int) -> Unit,
    onSmartTasksClick: () -> Unit,
    usersList: ImmutableList<*>,
    currentUserId: Long,
    onUserClick: (String) -> Unit,
    homeTab: @Composable () -> Unit,
    workTab: @Composable () -> Unit,
    feedTab: @Composable () -> Unit,
) {
    val home = rememberComposableLambda(-1, true, homeTab)
    val work = rememberComposableLambda(-2, true, workTab)
    val feed = rememberComposableLambda(-3, true, feedTab)
    UserListScreen(
        state = state,
        onPageChanged = setTabIndex,
        onRetry = onSmartTasksClick,
        comments = ImmutableList.copyOf(usersList as ImmutableList<UserSummaryDomainModel>),
        selectedId = currentUserId,
        // A user's card opens that user (by uuid).
        onUserClick = { user -> (user as? net.cylerel.app.core.features.user.UserSummary)?.let { onUserClick(it.uuid) } },
        headerContent = V0.b_2(home),
        bodyContent = V0.b_2(work),
        footerContent = V0.b_2(feed),
    ).invoke(paddingValues, currentComposer, 0)
}
