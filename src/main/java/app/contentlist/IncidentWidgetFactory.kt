/*
 * Creates a new IncidentWidgetItem from the given Context each time it is invoked as a factory.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.widgets.IncidentWidgetItem

internal object IncidentWidgetFactory : kotlin.jvm.functions.Function1<Context, IncidentWidgetItem> {
    override fun invoke(context: Context): IncidentWidgetItem = IncidentWidgetItem(context)
}
