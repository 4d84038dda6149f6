package app.posts.reactions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.PagerState
import app.prirenex.SeenUserItemContent
import kotlinx.coroutines.CoroutineScope
import net.cylerel.app.core.enums.posts.ReactionType
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/*
 * The pieces UserReactionsKt.kt, ReactionsTabsContent.kt and ReactionsPageContent.kt call that the
 * first commit lacks, written as they use them. Their compiled forms that are in the code stand in
 * by name: the list and tabs restarts (ScreenContentLambda, ReactionsScreenInvoker), the screen's
 * restart (ActionContentLambda) and the pager's page count (ReactionsFourSupplier).
 */

typealias UserReactionsListRecompose = ScreenContentLambda
typealias UserReactionsTabsRecompose = ReactionsScreenInvoker
typealias UserReactionsScreenRecompose = ActionContentLambda
typealias PageCountProvider = ReactionsFourSupplier

/** The reactions screen's state: the users who reacted, by reaction. */
data class AccountComposables(@JvmField val reactionsByType: Map<ReactionType, List<UserSummaryDomainModel>>) {
    val reactions: Map<ReactionType, List<UserSummaryDomainModel>> get() = reactionsByType
}

/** The tab order of the screen (its pages: 0 LIKE, 1 HAPPY, 2 CLAP, else THINKING). */
internal val REACTION_TABS = listOf(ReactionType.LIKE, ReactionType.HAPPY, ReactionType.CLAP, ReactionType.THINKING)

/** The route key's post type: a comment's reactions or the post's own. */
val NavigationArgs.PostUserReactionArgs.postType: String get() = if (commentUuid != null) "COMMENT" else "POST"

/** The route key's post id: the comment's uuid, or the post's. */
val NavigationArgs.PostUserReactionArgs.postId: String get() = commentUuid ?: contentUuid

/** The view model's parameters: the screen's args. */
class UserReactionsParameters(private val args: NavigationArgs.PostUserReactionArgs, kind: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(args)
}

/** A tab click selects that tab in the view model. */
class TabClickHandler(private val viewModel: UserReactionsViewModel, kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.selectTab(index)
}

/** The rows of one reaction's list: a user row each, a click handing the user on. */
fun UserReactionsListContent(users: List<UserSummaryDomainModel>, onClick: (UserSummaryDomainModel) -> Unit): LazyListScope.() -> Unit = {
    val row = SeenUserItemContent(users, onClick)
    items(users.size) { index -> row(index) }
}

/** Scrolls the pager to the selected tab. */
class ScrollToTabEffect(private val pagerState: PagerState, private val page: Int, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pagerState.scrollToPage(page)
}

/** A page the pager settles on selects its tab. */
class PageChangeEffect(private val onTabClick: (Int) -> Unit, private val pagerState: PagerState, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onTabClick(pagerState.currentPage)
}

/**
 * The tab row's four tabs: each reaction with its count; a click selects the tab. A plain function
 * of the composer, as the tab row's slot lambda is (rememberComposableLambda keeps it up to date).
 */
class ReactionTabs(tabIndex: Int, onTabClick: (Int) -> Unit, state: AccountComposables) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        REACTION_TABS.forEachIndexed { index, type ->
            Tab(
                selected = tabIndex == index,
                onClick = { onTabClick(index) },
                text = { Text((state.reactions[type]?.size ?: 0).toString()) },
                icon = { Text(type.name.lowercase()) },
                unselectedContentColor = LocalContentColor.current.copy(alpha = 0.5f),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
