/*
 * Creates a new TimeWidgetItem from the given Context each time it is invoked as a factory.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.TimeWidgetItem

internal object TimeWidgetFactory : kotlin.jvm.functions.Function1<Context, TimeWidgetItem> {
    override fun invoke(context: Context): TimeWidgetItem = TimeWidgetItem(context)
}
