package net.cylerel.app.userprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.database.user.ForceResetPreferences
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * What opens a profile by the user's uuid (the home screen's users, the search's user hits, the
 * on-site summary): the stored user's server id is the profile's user id; a user not stored opens
 * nothing.
 */
@Composable
fun rememberOpenUserProfile(navigator: Navigator): (String) -> Unit {
    val users = koinInject<ForceResetPreferences>()
    val scope = rememberCoroutineScope()
    return remember(navigator) {
        { uuid: String ->
            scope.launch { users.getUserByUuid(uuid)?.let { navigator.push(UserProfileDestination(it.serverId)) } }
            Unit
        }
    }
}
