package net.cylerel.app.core.navigation

import android.os.Bundle
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel

/** Where an old fragment screen goes (navigation.navigate). */
sealed class Destination {
    /** The media viewer on [items], at the position its bundle's MEDIA_LIST_POSITION names. */
    data class MediaViewer(val bundle: Bundle, val items: List<MediaCarousel.CarouselItem>) : Destination()

    /** The media carousel on [carouselItems], at the position its bundle's MEDIA_LIST_POSITION names. */
    data class MediaCarouselScreen(val bundle: Bundle, val carouselItems: List<MediaCarousel.CarouselItem>) : Destination()
}

/** What an old fragment screen asks its host to open (nav.navigate). */
sealed class NavigationEvent {
    /** The media carousel on [carouselItems], at the position [clientBundle]'s MEDIA_LIST_POSITION names. */
    data class OpenMediaCarousel(val clientBundle: Bundle, val carouselItems: List<MediaCarousel.CarouselItem>) : NavigationEvent()
}
