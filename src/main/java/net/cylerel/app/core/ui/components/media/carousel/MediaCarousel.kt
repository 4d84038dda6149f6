package net.cylerel.app.core.ui.components.media.carousel

import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.user.RestrictedUser

/** The media carousel's model. */
object MediaCarousel {
    /** One photo or video of a carousel: its location, mime type ("JPEG", "MP4" ...), status and who may see it. */
    data class CarouselItem(
        val uri: String,
        val mimeType: String,
        val status: ContentStatus,
        val restrictedUser: RestrictedUser? = null,
    )
}
