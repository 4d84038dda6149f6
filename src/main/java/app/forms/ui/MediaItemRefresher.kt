/*
 * Clears the given FormTaskMediaItem; media rows pass it as their onReset callback.
 */
package app.forms.ui

import net.cylerel.app.tasks.taskdetails.items.FormTaskMediaItem

internal object MediaItemRefresher : Function1<FormTaskMediaItem, Unit> {
    override fun invoke(view: FormTaskMediaItem) {
        view.clear()
    }
}
