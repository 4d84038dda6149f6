/*
 * Also clears the given FormTaskMediaItem; media rows pass it as their onRelease callback.
 */
package app.forms.ui

import net.cylerel.app.tasks.taskdetails.items.FormTaskMediaItem

internal object MediaItemUpdater : Function1<FormTaskMediaItem, Unit> {
    override fun invoke(view: FormTaskMediaItem) {
        view.clear()
    }
}
