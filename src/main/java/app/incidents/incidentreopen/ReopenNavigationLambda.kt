/*
 * Builds a two-argument navigation callback for the reopen screen, chosen by kind. Kind 0 turns
 * the list of picked media into carousel items and opens the gallery at the tapped item, matching
 * the screen's (list, starting content) media click. Any other kind reads both arguments as
 * strings and opens the entity selection destination. The arguments are typed Any, so a wrong type
 * only shows up as a ClassCastException when the callback runs.
 */
package app.incidents.incidentreopen

import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.LocalPhotoContent
import net.cylerel.app.core.features.LocalVideoContent
import net.cylerel.app.core.features.NoContent
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.forms.dynamicentityselection.PrileLinSelectionDestination
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.media.MediaGalleryDestination

import q5.Navigator

fun ReopenNavigationLambda(
    kind: Int, // 0 = media viewer, any other value = dynamic widget selection
    navigator: Navigator
): (Any, Any) -> Unit {
    return when (kind) {
        0 -> { contents, content ->
            val mediaCarouselList = (contents as List<LorneTixActionUIModel>).map {
                val filePath = it.filePath
                // A missing mime type is guessed from the path: any path containing .mp4, such as
                // clip.mp4, becomes MP4, and anything else, such as photo.png, becomes JPEG.
                val contentMimeType = it.mimeType
                    ?: if (filePath.contains(".mp4")) ContentMimeType.MP4
                    else ContentMimeType.JPEG
                // Video is checked before image, and a type that is neither gives NoContent.
                val content: ContentDomainModel = if (contentMimeType.isVideo()) {
                    LocalVideoContent(
                        filePath = filePath,
                        mimeType = contentMimeType
                    )
                } else if (contentMimeType.isImage()) {
                    LocalPhotoContent(
                        filePath = filePath,
                        mimeType = contentMimeType
                    )
                } else {
                    NoContent
                }
                val user = RestrictedUser(0L, false)
                MediaCarousel.CarouselItem(
                    content,
                    user,
                    60
                )
            }
            // The start position is the first item whose content equals the tapped one by ==; if
            // nothing matches, it is -1.
            val position = mediaCarouselList.indexOfFirst {
                it.content == content as ContentDomainModel
            }

            navigator.navigate(
                MediaGalleryDestination(
                    position = position,
                    item = mediaCarouselList
                )
            )
        }
        else -> { alias, excludeDynamicEntityId ->
            navigator.navigate(
                PrileLinSelectionDestination(
                    alias as String,
                    excludeDynamicEntityId as String,
                )
            )
        }
    }
}
