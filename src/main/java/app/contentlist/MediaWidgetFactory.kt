/*
 * Creates a new MediaWidgetItem for the given Context on every call.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.MediaWidgetItem

object MediaWidgetFactory : (Context) -> MediaWidgetItem {
    override fun invoke(context: Context): MediaWidgetItem {
        return MediaWidgetItem(context)
    }
}
