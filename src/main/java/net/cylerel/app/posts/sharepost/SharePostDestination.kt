/*
 * Lets the user tick groups and users to share a post with, and hands the selection back to the
 * screen that opened the picker. SharePostDestination builds a SharePostViewModel from its args
 * and renders SharePostContent. That content draws from the view model's state flow and sends
 * every tick to toggleGroup or toggleUser, so the selection lives only in the view model. Done
 * stores viewModel.result() in the result store under SHARE_POST_RESULT before popping.
 * SharePostContent takes the view model and both callbacks from its caller, so a fragment host can
 * reuse it with its own back handling.
 */
package net.cylerel.app.posts.sharepost

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feed.SharePostViewModel
import app.posts.ui.displayName
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.core.navigation.currentResultStore
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Picks the users a post goes to; "Done" leaves the pick as SHARE_POST_RESULT for the screen that
 * opened it (create post, post details) and goes back.
 */
@Parcelize
data class SharePostDestination(val args: NavigationArgs.SharePostArgs) : ParcelableScreen {

    /**
     * The key holds only postUuid. Pickers for different posts are distinct on the stack, while
     * two for the same post share a key.
     */
    override val key: String get() = "SharePostDestination ${args.postUuid}"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // This is read during composition and captured by the onDone lambda below.
        val resultStore = currentResultStore()
        // The Koin parameter is the destination's SharePostArgs. The fragment host passes its
        // arguments Bundle instead.
        val viewModel = koinViewModel<SharePostViewModel> { parametersOf(args) }
        // In onDone the result is stored before the pop, so it is already in the store when the
        // previous screen comes back.
        SharePostContent(
            viewModel,
            onBack = { navigator.pop() },
            onDone = {
                resultStore.setResult("SHARE_POST_RESULT", viewModel.result())
                navigator.pop()
            },
        )
    }
}

/** The pick: back, Done (testTag share_done) and a row with a tick box per group offered, then per user. */
@Composable
internal fun SharePostContent(viewModel: SharePostViewModel, onBack: () -> Unit, onDone: () -> Unit) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // whole list.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        Row {
            TextButton(onClick = onBack) { Text(stringResource(R.string.posts_back)) }
            TextButton(
                onClick = onDone,
                modifier = Modifier.testTag("share_done"),
            ) { Text(stringResource(R.string.posts_share_done)) }
        }
        // Groups and users share one lazy list, with all groups first, so their keys must not
        // collide.
        LazyColumn(Modifier.fillMaxSize()) {
            // Group keys carry a prefix, so group 5 becomes "group 5" and cannot clash with a user
            // whose id is 5.
            items(state.groups, key = { "group ${it.groupId}" }) { group ->
                Row(Modifier.fillMaxWidth().clickable { viewModel.toggleGroup(group.groupId) }.padding(8.dp)) {
                    // The row click and the checkbox both toggle. The Boolean passed by
                    // onCheckedChange is ignored, so the tick always mirrors state.selectedGroups.
                    Checkbox(checked = group.groupId in state.selectedGroups, onCheckedChange = { viewModel.toggleGroup(group.groupId) })
                    // A group with a null name shows an empty label.
                    Text(group.name.orEmpty(), Modifier.padding(top = 12.dp))
                }
            }
            // User rows are keyed by the bare userId, so state.users must not repeat an id; a lazy
            // list rejects duplicate keys.
            items(state.users, key = { it.userId }) { user ->
                Row(Modifier.fillMaxWidth().clickable { viewModel.toggleUser(user.userId) }.padding(8.dp).testTag("share_user_${user.userId}")) {
                    // As with groups, the tick follows state.selectedUsers only, and both click
                    // targets call toggleUser.
                    Checkbox(checked = user.userId in state.selectedUsers, onCheckedChange = { viewModel.toggleUser(user.userId) })
                    Text(user.displayName(), Modifier.padding(top = 12.dp))
                }
            }
        }
    }
}
