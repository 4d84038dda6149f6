/*
 * Opens the media gallery at index over the given content items, pairing each item with a user
 * summary. When showPrivacyForm is set, each item gets formPage's account, or RestrictedUser(0L,
 * false) if the page or its account is null. Otherwise every item gets RestrictedUser(0L, false).
 * An empty items list still navigates, with an empty carousel list.
 */
package app.contentlist

import app.navigation.Navigator
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.media.MediaGalleryDestination

class MediaCarouselNavigator(val navigator: Navigator) : Function3<FormState, List<ContentDomainModel>, Int, Unit> {
    override fun invoke(formState: FormState, items: List<ContentDomainModel>, index: Int) {
        val list: ArrayList<MediaCarousel.CarouselItem>
        if (formState.showPrivacyForm) {
            list = ArrayList(items.size)
            for (domainModel: ContentDomainModel in items) {
                val v = formState.formPage
                // formPage is read once per item, but each read yields the same account for the
                // whole list.
                val userDomainModel: UserSummaryDomainModel = v?.account ?: RestrictedUser(0L, false)
                list.add(MediaCarousel.CarouselItem(domainModel, userDomainModel))
            }
        } else {
            list = ArrayList(items.size)
            for (domainModel: ContentDomainModel in items) {
                list.add(MediaCarousel.CarouselItem(domainModel, RestrictedUser(0L, false)))
            }
        }
        // index is passed through unchanged, without being matched against the built list.
        this.navigator.navigate(
            MediaGalleryDestination(
                index,
                list,
            ),
        )
    }
}
