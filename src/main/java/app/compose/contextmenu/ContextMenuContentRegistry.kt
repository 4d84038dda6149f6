/*
 * Holds composable menu entries in a snapshot list and draws them for an item. addContent wraps a
 * MenuEntry and its click callback as a ComposableLambda and appends it. Readers of contents
 * recompose when an entry is added.
 */
package app.compose.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.internal.ComposableLambda
import menu.MenuEntry

class ContextMenuContentRegistry {

    @Composable
    fun renderContents(item: ActivePeriodItem) {
        // Entries are drawn in insertion order, and each one receives the same item.
        for (entry in contents) {
            entry(item)
        }
    }

    companion object {

        @JvmStatic
        fun addContent(
            registry: ContextMenuContentRegistry,
            content: MenuEntry,
            onClick: () -> Unit
        ) {
            val entry = ComposableLambda(
                262103052, true,
                FindMonitorByIdCallable(content, onClick)
            )
            // Adding the same content twice appends a second entry.
            registry.contents.add(entry)
        }
    }

    val contents = SnapshotStateList<@Composable (ActivePeriodItem) -> Unit>()
}
