/*
 * Opens the media gallery. Every entry is wrapped in a CarouselItem with RestrictedUser(0L,
 * false), in the same order as contents; the signature matches FormBySensorContent.onMediaClick.
 */
package app.taskdetail

import app.tasks.timeline.FormTaskMediaDomainModel
import navigation.Navigator
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.media.MediaGalleryDestination

class MediaGalleryNavigator constructor(val navigator: Navigator) : Function2<List<FormTaskMediaDomainModel>, ContentDomainModel, Unit> {
    override fun invoke(contents: List<FormTaskMediaDomainModel>, content: ContentDomainModel) {
        val contentItems = ArrayList<MediaCarousel.CarouselItem>(contents.size)
        for(item in contents) {
            contentItems.add(MediaCarousel.CarouselItem(item.content, RestrictedUser(0L, false)))
        }

        // Matching uses ==, so the first equal entry wins. For contents [a, b, c] and content b
        // the index is 1; a content not in the list yields -1, which is passed on.
        val currentItemIndex = contents.indexOfFirst { it.content == content }

        navigator.navigate(
                MediaGalleryDestination(
                        currentItemIndex = currentItemIndex,
                        content = contentItems
                )
        )
    }
}
