/*
 * Opens the media gallery from a list of LorneTixActionUIModel items and the content that was
 * tapped. Both kinds do the same work and differ only in argument order: kind 0 takes the content
 * first, and the default branch takes the list first. Each item becomes a CarouselItem, the tapped
 * content is located by equality, and the resulting index and list go to a
 * MediaGalleryDestination.
 */
package app.incidents.ui

import navigation.Navigator
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.LocalVideoContent
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.media.MediaGalleryDestination

// class: MediaGalleryNavigator
class MediaGalleryNavigator(val navigator: Navigator, val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg0: Any?, arg1: Any?) {
        when (kind) {
            0 -> {
                val content = arg0 as ContentDomainModel
                val contents = arg1 as List<LorneTixActionUIModel>
                val items = contents.map { media ->
                    val path = media.filePathOrUrl
                    // A missing mime type is inferred from the path. A path ending in ".mp4"
                    // becomes MP4, and anything else becomes JPEG, including "clip.MP4", because
                    // endsWith is case-sensitive here.
                    val mimeType = media.mimeType
                        ?: if (path.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
                    // Video is checked before image. A type that is neither becomes NoContent,
                    // which still takes a slot, so carousel indexes stay aligned with the input
                    // list.
                    val model: ContentDomainModel = if (mimeType.isVideo()) {
                        LocalVideoContent(path, mimeType)
                    } else if (mimeType.isImage()) {
                        LocalPhotoContent(path, mimeType)
                    } else {
                        NoContent
                    }
                    val user = RestrictedUser(0L, false)
                    MediaCarousel.CarouselItem(model, user, 60)
                }
                // Matching relies on equals between the rebuilt models and the given content. If
                // none matches, indexOfFirst returns -1, and that value is passed to the
                // destination unchanged.
                val index = items.indexOfFirst { it.content == content }
                val destination = MediaGalleryDestination(index, items)
                navigator.navigate(destination)
            }
            else -> {
                // Same mapping as kind 0, with the two arguments swapped.
                val contents = arg0 as List<LorneTixActionUIModel>
                val content = arg1 as ContentDomainModel
                val items = contents.map { media ->
                    val path = media.filePathOrUrl
                    val mimeType = media.mimeType
                        ?: if (path.endsWith(".mp4")) ContentMimeType.MP4 else ContentMimeType.JPEG
                    val model: ContentDomainModel = if (mimeType.isVideo()) {
                        LocalVideoContent(path, mimeType)
                    } else if (mimeType.isImage()) {
                        LocalPhotoContent(path, mimeType)
                    } else {
                        NoContent
                    }
                    val user = RestrictedUser(0L, false)
                    MediaCarousel.CarouselItem(model, user, 60)
                }
                val index = items.indexOfFirst { it.content == content }
                val destination = MediaGalleryDestination(index, items)
                navigator.navigate(destination)
            }
        }
    }
}
