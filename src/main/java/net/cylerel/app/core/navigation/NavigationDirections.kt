package net.cylerel.app.core.navigation

import android.os.Bundle
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel

/** Where an old fragment screen goes, under the sensor comment fragments' names (navigation.navigateTo). */
sealed class NavigationDirections {
    /** The media carousel on [carouselItems], at the position [extras]' MEDIA_LIST_POSITION names. */
    data class ToMediaCarousel(val carouselItems: List<MediaCarousel.CarouselItem>, val extras: Bundle) : NavigationDirections()
}
