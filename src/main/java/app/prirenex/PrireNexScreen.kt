/*
 * Builds the seen-users screen. screen resolves a PrireNexViewModel through Koin using the
 * navigation args, collects its users, and hands them to content. content lays out a Scaffold with
 * a top bar, a back button and the user list. The last overload takes the change flags and the
 * composer first, then forwards all of them in a different order to a stored lambda that calls
 * content.
 */
@file:JvmName("PrireNexScreen")

package app.prirenex

import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableList
import app.ui.lambdas.ContentPadding
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun screen(
    args: NavigationArgs.PrireNexArgs,
    navigateBack: () -> Unit,
    navigateToUserProfile: (UserSummaryDomainModel) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PrireNexViewModel = koinViewModel(parameters = { parametersOf(args) }),
) {
    // Collection follows the lifecycle and pauses below the started state, so the list does not
    // update while the screen is in the background.
    val users by viewModel.users.collectAsStateWithLifecycle()
    content(
        users = ImmutableList.copyOf(users),
        onBackClick = navigateBack,
        onUserClick = navigateToUserProfile,
        modifier = modifier,
    )
}

@Composable
fun content(
    users: ImmutableList<UserSummaryDomainModel>,
    onBackClick: () -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
    modifier: Modifier,
) {
    // The title and back icon are single shared lambdas from PrireNexComposables, not new ones
    // per recomposition.
    Scaffold(
        modifier = ContentPadding.applyTo(modifier),
        topBar = {
            TopAppBar(
                title = PrireNexComposables.emptyStateLambda,
                navigationIcon = {
                    IconButton(onClick = onBackClick, content = PrireNexComposables.backIconLambda)
                }
            )
        },
        content = { paddingValues -> PrireNexContent(users, onUserClick)(paddingValues) }
    )
}

/**
 * Stored once so the overload below reuses a single instance; its cast relies on this lambda
 * taking a Composer and an Int of change flags after its four declared arguments.
 */
private val contentRestart: @Composable (ImmutableList<UserSummaryDomainModel>, () -> Unit, (UserSummaryDomainModel) -> Unit, Modifier) -> Unit =
    { users, onBackClick, onUserClick, modifier -> content(users, onBackClick, onUserClick, modifier) }

/** [content] as its compiled restart calls it (TimelineContentFunction): the flags and composer first. */
@Suppress("UNCHECKED_CAST")
fun content(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    users: ImmutableList<UserSummaryDomainModel>,
    onBackClick: () -> Unit,
    onUserClick: (UserSummaryDomainModel) -> Unit,
) = (contentRestart as (Any?, Any?, Any?, Any?, Composer, Int) -> Unit)(users, onBackClick, onUserClick, modifier, composer, changed)
