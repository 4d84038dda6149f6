package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import net.cylerel.app.core.navigation.LocalNavigationResultStore
import net.cylerel.app.core.navigation.NavigationResultStore

/**
 * A fragment screen's way to one of the app's Voyager screens (the incident camera, a media
 * editor), where the fragment has no navigator to push it on: [screen] is shown over the
 * fragment's content in a navigator of its own; once it leaves (pops), what it handed back goes to
 * [onResults] (its result store, read by key) and the fragment's content shows again.
 */
@Composable
fun ScreenOverlay(screen: MutableState<Screen?>, onResults: (NavigationResultStore) -> Unit) {
    val shown = screen.value ?: return
    val results = remember(shown) { NavigationResultStore() }
    CompositionLocalProvider(LocalNavigationResultStore provides results) {
        Navigator(listOf(Underneath, shown)) { navigator ->
            if (navigator.lastItem === Underneath) {
                LaunchedEffect(shown) {
                    onResults(results)
                    screen.value = null
                }
            } else {
                CurrentScreen()
            }
        }
    }
}

/** What lies under the overlaid screen: the fragment's own content (the overlay draws nothing of it). */
private object Underneath : Screen {
    @Composable
    override fun Content() = Unit
}
