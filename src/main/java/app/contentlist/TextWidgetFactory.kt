/*
 * Creates a new TextWidgetItem from the given Context each time it is invoked as a factory.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.TextWidgetItem

internal object TextWidgetFactory : kotlin.jvm.functions.Function1<Context, TextWidgetItem> {
    override fun invoke(context: Context): TextWidgetItem = TextWidgetItem(context)
}
