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

/** Opens [navEvent] from [owner]: the media carousel is the app's media viewer (navigation.openMedia). */
fun navigate(owner: Fragment, navEvent: NavigationEvent) = when (navEvent) {
    is NavigationEvent.OpenMediaCarousel -> navigation.openMedia(owner, navEvent.clientBundle, navEvent.carouselItems)
}
