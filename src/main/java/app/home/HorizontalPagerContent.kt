/*
 * Chooses which of three composable slots to show for a pager page. Each slot runs under its own
 * replace group key, so switching pages replaces the group instead of reusing the previous page's
 * slots.
 */
package app.home

import V0.b_2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.PagerScope

class HorizontalPagerContent(
    val firstPageContent: b_2,
    val secondPageContent: b_2,
    val thirdPageContent: b_2,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(content: PagerScope, page: Int, composer: Composer, changed: Int) {
        when (page) {
            0 -> {
                composer.startReplaceGroup(2076713000)
                firstPageContent.invoke(composer, 0)
                composer.endReplaceGroup()
            }

            1 -> {
                composer.startReplaceGroup(2076803272)
                secondPageContent.invoke(composer, 0)
                composer.endReplaceGroup()
            }

            else -> {
                // Every page other than 0 or 1, including negative ones, shows thirdPageContent.
                composer.startReplaceGroup(2076896520)
                thirdPageContent.invoke(composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
