/*
 * Wraps navigation in a function object whose constructor kind picks what the argument opens: a
 * user profile, a tasks map or a media gallery.
 */
package app.groups2

import navigation.Navigator
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.media.MediaGalleryDestination
import net.cylerel.app.tasks.tasksmaps.TasksMapDestination
import net.cylerel.app.userprofile.UserProfileDestination

class DestinationNavigator(
    private val navigator: Navigator,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 0 and 1 cast the value to Long, which throws if it is not one; any other kind
        // takes the media branch.
        when (kind) {
            0 -> {
                val userId = value as Long
                navigator.navigate(UserProfileDestination(userId))
            }
            1 -> {
                val userId = value as Long
                navigator.navigate(TasksMapDestination(userId))
            }
            else -> {
                // The gallery opens at index 0 of a one-item list, so it shows only this media.
                val media = value as ContentDomainModel
                navigator.navigate(
                    MediaGalleryDestination(
                        0,
                        listOf(
                            MediaCarousel.CarouselItem(media, RestrictedUser(0L, false), 60)
                        )
                    )
                )
            }
        }
    }
}
