/*
 * Content block that takes the outer PaddingValues, fills the available space and applies that
 * padding. It hands d_2.a a remembered IncidentItemsContent built from the paging items, theme and
 * click handler, along with fixed content padding. The remembered builder is rebuilt only when one
 * of those three inputs changes.
 */
package app.incidents.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.incident.feed.IncidentFeedDomainModel
import app.search.ui.IncidentItemsContent
import kotlin.jvm.functions.Function3
import net.cylerel.app.core.Theme
import v0.d_2

internal class IncidentListContent(
    private val pagingItems: LazyPagingItems<IncidentFeedDomainModel>,
    private val theme: Theme,
    private val onItemClick: (IncidentFeedDomainModel) -> Unit
): Function3<PaddingValues, Composer, Int, Unit>{
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        val padding=p1
        val composer=p2
        // When (p3 and 6) is 0 the padding is compared here: a change gives p3 or 4 and no change
        // gives p3 or 2. Example: p3 = 16 with equal padding yields 18.
        val `it`=if ((p3 and 6) == 0)
            p3 or if(composer.changed(padding))
                4
            else
                (2)
        else
            p3
        // Continuing the example, 18 and 19 is 18, so a skipping composer skips the body; 20,
        // meaning the padding changed, always runs it.
        if ((`it` and 19) !=18
            || !composer.skipping) {

            // 8 dp above the first row, 120 dp below the last, and no horizontal padding.
            val contentPadding=PaddingValues(
                0.dp, 8.dp,
                0.dp, 120.dp
            )
            val modifier2 = Modifier.fillMaxSize().padding(padding)
            composer.startReplaceableGroup(529788903)
            // changedInstance compares pagingItems by instance, while theme and onItemClick go
            // through changed.
            val `$dirty` = composer.changedInstance(pagingItems)
            val `$dirty1` = composer.changed(theme)
            val `$dirty2` = composer.changed(onItemClick)
            var rememberedValue1 = composer.rememberedValue()
            // The non-short-circuit or means all three changed calls run on every pass, in the
            // same order, even after one has returned true.
            if (`$dirty` or `$dirty1` or `$dirty2`||
                rememberedValue1===Composer.Empty) {
                rememberedValue1=IncidentItemsContent(pagingItems,theme,onItemClick)
                composer.updateRememberedValue(rememberedValue1)
            }
            composer.endReplaceableGroup()
            d_2.a(
                modifier2, (null), contentPadding,
                false, null, null, null,
                false, null, rememberedValue1 as Function1<LazyListScope, Unit>,
                composer, 0, 506
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
