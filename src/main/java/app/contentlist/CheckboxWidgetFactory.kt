/*
 * Creates a fresh CheckboxWidgetItem from the given Context each time it is invoked, acting as a
 * view factory.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.CheckboxWidgetItem

internal object CheckboxWidgetFactory : kotlin.jvm.functions.Function1<Context, CheckboxWidgetItem> {
    override fun invoke(context: Context): CheckboxWidgetItem = CheckboxWidgetItem(context)
}
