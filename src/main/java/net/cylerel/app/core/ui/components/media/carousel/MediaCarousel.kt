package net.cylerel.app.core.ui.components.media.carousel

import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import java.util.Date

/** The media carousel's model. */
object MediaCarousel {
    /** One photo or video of a carousel: its location, mime type ("JPEG", "MP4" ...), status and who may see it. */
    data class CarouselItem(
        val uri: String,
        val mimeType: String,
        val status: ContentStatus,
        val restrictedUser: RestrictedUser? = null,
        val isVideoPreview: Boolean = false,
        val accountInfo: UserSummaryDomainModel? = null,
        val createdDateTime: Date? = null,
    ) {
        /** A post's content shown by the post details: also whether it is a video's preview, who posted it and when it was added. */
        constructor(
            url: String,
            mimeType: String,
            contentStatus: ContentStatus,
            isVideoPreview: Boolean,
            accountInfo: UserSummaryDomainModel,
            createdDateTime: Date,
        ) : this(url, mimeType, contentStatus, null, isVideoPreview, accountInfo, createdDateTime)

        /** A picked photo or video as the task comment writer names its viewer (whose restricted user). */
        constructor(uri: String, mimeType: String, status: ContentStatus, user: RestrictedUser) :
            this(uri, mimeType, status, restrictedUser = user)
    }

    /** A picked photo or video as the sensor comment fragments name it (restrictedUser typed nullable only to set it apart from the constructor of the same types). */
    fun CarouselItem(mediaUrl: String, mediaFormat: String, contentStatus: ContentStatus, restrictedUser: RestrictedUser?) =
        CarouselItem(uri = mediaUrl, mimeType = mediaFormat, status = contentStatus, restrictedUser = restrictedUser)
}
