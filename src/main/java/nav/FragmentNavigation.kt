package nav

import android.os.Bundle
import androidx.fragment.app.Fragment
import net.cylerel.app.core.navigation.NavigationEvent

/** An old fragment screen that handles back itself: true when it did (see navigation.backPressOf). */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}

/** Leaves [owner], handing [result] back as navigation.navigateBack does. */
fun navigateBack(owner: Fragment, result: Bundle?) = navigation.navigateBack(owner, result)

/**
 * Opens [navEvent] from [owner]. Its one kind is the media carousel, whose screen is in no file of the
 * app, so it opens nothing (as the built screens' media clicks).
 */
@Suppress("UNUSED_PARAMETER")
fun navigate(owner: Fragment, navEvent: NavigationEvent) = Unit
