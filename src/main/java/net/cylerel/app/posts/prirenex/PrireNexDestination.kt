package net.cylerel.app.posts.prirenex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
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
import app.posts.ui.displayName
import app.prirenex.PrireNexViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.R
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The users who saw a post ("seen by"). */
@Parcelize
data class PrireNexDestination(val args: NavigationArgs.PrireNexArgs) : ParcelableScreen {

    override val key: String get() = "PrireNexDestination ${args.userIds}"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinViewModel<PrireNexViewModel> { parametersOf(args) }
        val users by viewModel.users.collectAsStateWithLifecycle()
        Column(Modifier.fillMaxSize()) {
            TextButton(onClick = { navigator.pop() }) { Text(stringResource(R.string.posts_back)) }
            LazyColumn(Modifier.fillMaxSize().testTag("seen_by_list")) {
                items(users, key = { it.userId }) { user ->
                    Text(user.displayName(), Modifier.fillMaxWidth().padding(16.dp))
                }
            }
        }
    }
}
