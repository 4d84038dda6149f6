package navigation

import androidx.fragment.app.Fragment
import net.cylerel.app.core.navigation.Destination
import net.cylerel.app.core.navigation.NavigationDirections

/** Leaves the fragment (the sensor comment fragments' name for [navigateBack] without a result). */
fun Fragment.back() = navigateBack(this, null)

/** Opens [directions] from the fragment, as [navigate] opens a destination. */
fun Fragment.navigateTo(directions: NavigationDirections) = when (directions) {
    is NavigationDirections.ToMediaCarousel -> navigate(this, Destination.MediaCarouselScreen(directions.extras, directions.carouselItems))
}
