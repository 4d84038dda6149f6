/*
 * Handles two-argument callbacks from the close screen by navigating, with kind choosing the
 * branch. Kind 0 converts the attached LorneTix items into carousel items and opens the media
 * gallery at the tapped one. Any other kind opens the ZenroVel comment editor for an id and a
 * comment id.
 */
package app.incidents.close

import navigation.Navigator
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.LocalVideoContent
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.incidents.editincidentcomment.EditZenroVelDestination
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.media.MediaGalleryDestination

class MediaNavigationCallback(
    private val navigator: Navigator,
    private val kind: Int
) : (Any, Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any, arg2: Any): Any {
        when (kind) {
            0 -> {
                val mediaList = arg1 as List<LorneTixActionUIModel>
                val current = arg2 as ContentDomainModel
                val mapped = mediaList.map { media ->
                    val uri = media.filePathOrUrl
                    var mime = media.mimeType
                    // A missing MIME type is guessed from the path: "clip.mp4" becomes MP4, and
                    // anything else, such as "photo.png", is treated as JPEG.
                    if (mime == null) {
                        mime = if (uri.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
                    }
                    // A type that is neither video nor image still produces an item holding
                    // NoContent, so positions stay aligned with the input list.
                    val content: ContentDomainModel = when {
                        mime.isVideo() -> LocalVideoContent(uri, mime)
                        mime.isImage() -> LocalPhotoContent(uri, mime)
                        else -> NoContent
                    }
                    MediaCarousel.CarouselItem(content, RestrictedUser(0L, false), 60)
                }
                // indexOfFirst returns -1 when current matches no mapped item, and that -1 is
                // passed on as the start index.
                val startIndex = mapped.indexOfFirst { it.content == current }
                val dest = MediaGalleryDestination(startIndex, mapped)
                navigator.navigate(dest)
            }
            else -> {
                val id = arg1 as String
                val commentId = arg2 as String
                val dest = EditZenroVelDestination(id, commentId)
                navigator.navigate(dest)
            }
        }
        return Unit
    }
}
