/*
 * Resets a media item view by clearing it, as a plain function value.
 */
package app.taskdetail

import net.cylerel.app.tasks.taskdetails.items.FormTaskMediaItem

internal object MediaItemRefreshAction : (FormTaskMediaItem) -> Unit {

    override fun invoke(item: FormTaskMediaItem) {
        item.clear()
    }

}
