/*
 * Packs four two-argument callbacks into one Function2, picked by kind, casting owner and both
 * arguments without checks. Kinds 0 to 2 treat owner as a Navigator. They navigate to incident
 * search with included and excluded category ids, to comment editing for a post and comment, or to
 * the media gallery. Any other kind treats owner as K0.H_2 and passes values derived from it and
 * p2 to K7.e_2.e. Every kind returns Unit.
 */
package app.contentlist

import app.navigation.Navigator
import java.util.ArrayList
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.incidentsearch.IncidentSearchDestination
import net.cylerel.app.media.MediaGalleryDestination
import net.cylerel.app.posts.editcomment.EditCommentDestination

class NavigationCallback(val owner: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                return Unit.also {
                    // Generic casts are unchecked at runtime, so a list of the wrong element type
                    // fails only when its elements are read.
                    val includedCategoryIds = p1 as List<String>
                    val excludedCategoryIds = p2 as List<String>
                    (owner as Navigator).navigate(IncidentSearchDestination(1, includedCategoryIds, excludedCategoryIds))
                }
            }
            1 -> {
                return Unit.also {
                    val postUuid = p1 as String
                    val commentUuid = p2 as String
                    (owner as Navigator).navigate(EditCommentDestination(postUuid, commentUuid))
                }
            }
            2 -> {
                return Unit.also {
                    val items = p1 as List<ContentDomainModel>
                    val initialItem = p2 as ContentDomainModel
                    // An empty list leads to no navigation at all.
                    if (!items.isEmpty()) {
                        // Uses equals, so the index is -1 when initialItem is absent. For example,
                        // items [a, b] with initialItem c give -1, which is still passed on.
                        val index = items.indexOfFirst { item -> item == initialItem }
                        val list3 = ArrayList<MediaCarousel.CarouselItem>(items.size)
                        for (image in items) {
                            // Every item gets RestrictedUser(0L, false); unlike
                            // MediaCarouselNavigator, no account is consulted.
                            list3.add(MediaCarousel.CarouselItem(image, RestrictedUser(0L, false)))
                        }
                        (owner as Navigator).navigate(MediaGalleryDestination(index, list3))
                    }
                }
            }
            else -> {
                val change = p1 as s1.t_2
                val offset = p2 as g1.c_2
                val node = owner as K0.H_2
                K7.e_2.e(node.G1(), null, null, K0.D_2.b(node, offset, null), 3)
                return Unit
            }
        }
    }
}
