package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.cylerel.app.core.navigation.NavigationResult
import org.koin.core.parameter.ParametersHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.parcelize.Parcelize
import net.cylerel.app.ParcelableScreen
import android.os.Parcelable
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.core.navigation.LocalNavigationResultStore
import net.cylerel.app.core.navigation.NavigationResultStore
import app.posts.createpost.ContentViewerArgs
import net.cylerel.app.core.navigation.Destination
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.posts.createpost.AllMediaDestination

/** An old fragment screen that handles back itself: true when it did (the host goes back otherwise). */
interface BackPressedHandler {
    fun onBackPressed(): Boolean
}

/** The same, under the name the share screen's fragment implements. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}

/** The same, under the name the admin monitor and sensor fragments implement. */
typealias OnBackPressedHandler = BackPressHandler

/** Leaving a fragment, under the admin monitor fragments' name. */
object BackNavigation {
    /** Leaves [fragment], handing [result] back as [navigateBack] does. */
    fun navigateUp(fragment: Fragment, result: Bundle?) = navigateBack(fragment, result)
}

/** What a fragment does on back (MainActivity asks it first): its handler, or null when it has none. */
fun backPressOf(fragment: Fragment): (() -> Boolean)? = when (fragment) {
    is BackPressedHandler -> fragment::onBackPressed
    is BackPressHandler -> fragment::onBackPressed
    is nav.BackPressHandler -> fragment::handleBackPress
    is backhandler.BackPressHandler -> fragment::handleBackPressed
    else -> null
}

/**
 * Leaves [fragment]: its entry of the host's back stack is popped. A [result] is handed to the
 * fragment shown then, when it takes results ([NavigationResult]).
 */
fun navigateBack(fragment: Fragment, result: Bundle?) {
    val manager = fragment.parentFragmentManager
    manager.popBackStack()
    if (result == null) return
    manager.executePendingTransactions()
    (manager.fragments.lastOrNull { it.isAdded && it !== fragment } as? NavigationResult)?.onNavigationResult(result)
}

/**
 * Opens [resultDestination] from [fragment]: the media viewer and carousel are the app's media
 * viewer (AllMediaDestination) on their items, at the position their bundle's MEDIA_LIST_POSITION names.
 */
fun navigate(fragment: Fragment, resultDestination: net.cylerel.app.core.navigation.Destination) = when (resultDestination) {
    is Destination.MediaViewer -> openMedia(fragment, resultDestination.bundle, resultDestination.items)
    is Destination.MediaCarouselScreen -> openMedia(fragment, resultDestination.bundle, resultDestination.carouselItems)
}

/** The media viewer on [items] over [fragment], at [bundle]'s MEDIA_LIST_POSITION. */
fun openMedia(fragment: Fragment, bundle: Bundle, items: List<MediaCarousel.CarouselItem>) =
    push(fragment, AllMediaDestination(ContentViewerArgs(items.map { it.uri }, bundle.getInt("MEDIA_LIST_POSITION"))))

/** A screen's arguments (a destination's NavigationArgs) in a fragment's arguments: its value of type [T], whatever its key. */
@Suppress("DEPRECATION")
inline fun <reified T : Any> Bundle.navigationArgs(): T? = keySet().firstNotNullOfOrNull { get(it) as? T }

/**
 * A view model's arguments among its Koin parameters: given as they are (the destinations) or in a
 * fragment's arguments Bundle (the old fragments hand `parametersOf(arguments)`, or the fragment
 * itself).
 */
@Suppress("DEPRECATION")
inline fun <reified T : Any> ParametersHolder.args(): T =
    getOrNull<T>() ?: getOrNull<Bundle>()?.navigationArgs<T>()
        ?: getOrNull<androidx.fragment.app.Fragment>()?.arguments?.navigationArgs<T>() ?: error("No ${T::class.java.simpleName} given")

/**
 * Opens [screen] (one of the app's Voyager screens: a picker, the camera, a detail page ...) from
 * [fragment], as a destination pushes it: a [ScreenFragment] takes the fragment's place in the
 * host's back stack and shows the screen in a navigator of its own. When the screen leaves, the
 * results it stored are handed back to [fragment] (NavigationResult), as a fragment's results come.
 */
fun push(fragment: Fragment, screen: Screen) {
    fragment.parentFragmentManager.beginTransaction()
        .replace(fragment.id, ScreenFragment().apply { arguments = Bundle().apply { putParcelable(ScreenFragment.SCREEN, screen as Parcelable) } })
        .addToBackStack(null)
        .commit()
}

/** Opens [screen] in [fragment]'s stead: the fragment leaves, and the screen leaves to what lay under it. */
fun replace(fragment: Fragment, screen: Screen) {
    fragment.parentFragmentManager.popBackStack()
    push(fragment, screen)
}

/** The host of a screen opened by [push]: once the screen leaves, it goes back with the screen's results. */
class ScreenFragment : Fragment() {
    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            val screen = requireArguments().getParcelable<ParcelableScreen>(SCREEN)!!
            setContent {
                val results = remember { NavigationResultStore() }
                CompositionLocalProvider(LocalNavigationResultStore provides results) {
                    Navigator(listOf(Left, screen), key = "ScreenFragment ${screen.key}") { navigator ->
                        if (navigator.lastItem == Left) {
                            LaunchedEffect(Unit) { navigateBack(this@ScreenFragment, results.toBundle()) }
                        } else {
                            CurrentScreen()
                        }
                    }
                }
            }
        }

    /** What lies under the screen: shown, the screen has left. */
    @Parcelize
    data object Left : ParcelableScreen {
        @Composable
        override fun Content() = Unit
    }

    companion object {
        const val SCREEN = "SCREEN"
    }
}
