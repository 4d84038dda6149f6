package net.cylerel.app.posts.reactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.posts.reactions.UserReactionsViewModel
import app.posts.ui.displayName
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The users who reacted to a post or one of its comments, by reaction. */
@Parcelize
data class UserReactionsDestination(val args: NavigationArgs.PostUserReactionArgs) : ParcelableScreen {

    override val key: String get() = "UserReactionsDestination ${args.contentUuid} ${args.commentUuid}"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinViewModel<UserReactionsViewModel> { parametersOf(args) }
        val reactions by viewModel.reactions.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize()) {
            TextButton(onClick = { navigator.pop() }) { Text(stringResource(R.string.posts_back)) }
            LazyColumn(Modifier.fillMaxSize().testTag("reactions_list")) {
                reactions.forEach { (type, users) ->
                    item { Text(type.name.lowercase(), Modifier.padding(8.dp)) }
                    items(users) { user -> Text(user.displayName(), Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) }
                }
            }
        }
    }
}
