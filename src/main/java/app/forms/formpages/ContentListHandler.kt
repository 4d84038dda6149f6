/*
 * Packs two unrelated two-argument callbacks into one class, chosen by kind. The PeriodSummary
 * constructor sets kind 0, which draws SensorHeader for that summary. The navigator constructor
 * sets kind 1, which opens a media gallery from a list of content items. Arguments arrive untyped
 * and are cast according to kind, so wrong types throw ClassCastException, and invoke always
 * returns Unit.
 */
package app.forms.formpages

import M0.y_2
import androidx.compose.runtime.i_2
import app.period.PeriodSummary
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.ui.components.media.carousel.MediaCarousel
import net.cylerel.app.media.MediaGalleryDestination

class ContentListHandler private constructor(
    private val kind: Int,
    private val target: Any,
) : Function2<Any?, Any?, Any?> {
    constructor(sensorSummary: PeriodSummary, flags: Int) : this(0, sensorSummary)
    constructor(navigator: q5.b_2) : this(1, navigator)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val changed = y_2.b(
                    1
                )
                SensorHeader(
                    target as PeriodSummary,
                    p1 as i_2,
                    changed
                )
            }
            else -> {
                // For kind 1, p1 is the whole list and p2 is the tapped item, and an empty list
                // leads to no navigation.
                val p1 = p1 as List<ContentDomainModel>
                val p2 = p2 as ContentDomainModel
                if (p1.isNotEmpty()) {
                    val carouselItems = p1.map {
                        // Every carousel item gets the same RestrictedUser(0L, false).
                        MediaCarousel.CarouselItem(
                            it,
                            RestrictedUser(0L, false)
                        )
                    }
                    // indexOf gives the first equal item's position, for example 2 for the third
                    // of five items, or -1 if p2 is absent; either value is passed on unchanged.
                    val folderPosition = p1.indexOf(p2)
                    val destination = MediaGalleryDestination(
                        folderPosition,
                        carouselItems,
                    )
                    (target as q5.b_2).e(destination)
                }
            }
        }
        return Unit
    }
}
