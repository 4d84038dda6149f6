/*
 * Renders the entry at a given index of items as an Android view that fills its slot. ReplyEntry
 * creates the view, and a DatabaseHolder carrying the item and both callbacks updates it.
 */
package app.posts.createpost

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.domain.models.ActionMediaDomainModel
import v0.e_2

class ItemListContent(
    val items: List<ActionMediaDomainModel?>,
    val onUpdate: (Long) -> Unit,
    val onCreate: (Long) -> Unit,
) : @Composable (e_2, Int) -> Unit {
    @Composable
    override fun invoke(p1: e_2, p2: Int) {
        // p2 must lie within items or this throws; the entry itself may be null and is passed on
        // as is.
        val item = items[p2]
        AndroidView(
            factory = ReplyEntry,
            modifier = Modifier.fillMaxSize(),
            update = remember(item, onUpdate, onCreate) {
                DatabaseHolder(
                    item = item,
                    onUpdate = onUpdate,
                    onCreate = onCreate,
                )
            }
        )
    }

}
