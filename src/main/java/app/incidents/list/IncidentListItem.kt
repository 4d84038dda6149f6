/*
 * Per-index content for a lazy list backed by paging items. It reads the item at itemIndex and
 * passes it, with theme and onClick, to IncidentFeedItem; when that slot holds null it emits
 * SpacerBox instead.
 */
package app.incidents.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import app.incident.feed.IncidentFeedDomainModel
import app.ui.compose.SpacerBox
import solvelin.IncidentFeedItem
import kotlin.jvm.functions.Function4
import net.cylerel.app.core.Theme

internal class IncidentListItem
    (
        private val pagingItems: LazyPagingItems<IncidentFeedDomainModel>,
        private val theme: Theme,
        private val onClick: (IncidentFeedDomainModel) -> Unit
    ): Function4<LazyItemScope, Int, Composer, Int, Unit>{
     override fun invoke( item: LazyItemScope, itemIndex:  Int, p3: Composer, p4: Int) {
        val index = itemIndex
        val composer1 = p3
        val `it`: Int
        // Only the index is compared: when (p4 and 0x30) is 0, a changed index adds 32 and an
        // unchanged one adds 16.
        if ((p4 and 0x30) == 0) {
            `it` = p4 or if (composer1.changed(index))
                32
            else
                (16)
        } else {
            `it` = p4
        }
        // Example: p4 = 0x80 with an unchanged index gives 0x90, and 0x90 and 0x91 is 144, so a
        // skipping composer skips; 0xA0, meaning the index changed, runs the body.
        if ((`it` and 0x91) != 144 || !composer1.skipping) {
            // LazyPagingItems.get returns null for a placeholder that is not yet loaded, and it
            // also records the access, which can trigger loading of further pages.
            val IncidentFeedDomainModel = pagingItems[index]
            if (IncidentFeedDomainModel != null) {
                // Distinct group keys for the item branch and the placeholder branch keep their
                // slots apart when a placeholder is later filled.
                composer1.startReplaceableGroup((983675680))
                IncidentFeedItem(
                    IncidentFeedDomainModel, theme, onClick, null,
                    false, null, composer1 as Composer,
                    (0), (56)
                )
                composer1.endReplaceableGroup()
            } else {
                composer1.startReplaceableGroup((983880404))
                SpacerBox(null, composer1, 0)
                composer1.endReplaceableGroup()
            }
        } else {
            composer1.skipToGroupEnd()
        }
    }

}
