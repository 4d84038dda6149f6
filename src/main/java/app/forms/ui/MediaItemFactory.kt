/*
 * Creates a fresh FormTaskMediaItem from the given context; this is the media rows' view factory.
 */
package app.forms.ui

import android.content.Context
import net.cylerel.app.tasks.taskdetails.items.FormTaskMediaItem

internal object MediaItemFactory : Function1<Context, FormTaskMediaItem> {
    override fun invoke(context: Context): FormTaskMediaItem {
        return FormTaskMediaItem(context)
    }
}
