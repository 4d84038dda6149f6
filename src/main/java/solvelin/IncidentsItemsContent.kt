/*
 * Draws one lazy-list slot for paged incidents: a non-null item at index becomes an
 * IncidentFeedItem, a null one a SpacerBox.
 */
package solvelin

import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.incident.feed.IncidentFeedDomainModel
import app.ui.compose.SpacerBox
import net.cylerel.app.core.Theme
import v0.e_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.c
import androidx.compose.runtime.h

internal class IncidentsItemsContent(
    private val lazyPagingItems: LazyPagingItems<IncidentFeedDomainModel>,
    private val theme: Theme,
    private val onClick: (IncidentFeedDomainModel) -> Unit
) : (e_2, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemView: e_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The index is only compared when the caller left bits 0x30 empty; otherwise the incoming
        // flags are used as given.
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if (composer.c(index)) 32 else 16)
        } else {
            changed
        }
        // 0x91 covers bit 0, the index-unchanged bit 16 and bit 128; skipping needs 144, so dirty
        // 0x90 may skip while 0xA0 (index changed) masks to 128 and draws.
        if ((dirty and 0x91) == 144 && composer.h()) {
            composer.D()
        } else {
            val item = lazyPagingItems.b(index)
            if (item != null) {
                composer.L(-277254557)
                IncidentFeedItem(item, theme, onClick, null, false, null, composer, 0, 56)
                composer.F()
            } else {
                composer.L(-277026521)
                SpacerBox.SpacerBoxContent(null, composer, 0)
                composer.F()
            }
        }
    }
}
