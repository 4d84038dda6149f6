/*
 * Each row hosts a UserReactionItem view through AndroidView; the view is created by
 * UserReactionItemFactory and bound to the user at the row's index.
 */
package app.prirenex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.posts.reactions.UserReactionItem

// Row of the seen-users list: a UserReactionItem view bound to the user at the index.
internal class SeenUserItemContent(
    private val users: List<UserSummaryDomainModel>,
    private val onUserClick: (UserSummaryDomainModel) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        val user = users[index]
        // Remembered per user and callback, so a new update lambda, and a new bind, comes only
        // when either of them changes.
        val update = remember(user, onUserClick) { { view: UserReactionItem -> view.bind(user, onUserClick) } }
        AndroidView(
            factory = UserReactionItemFactory,
            modifier = Modifier.fillMaxSize(),
            update = update
        )
    }
}
