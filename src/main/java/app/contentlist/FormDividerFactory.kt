/*
 * Creates a new FormWidgetDividerItem from the given Context each time it is invoked.
 */
package app.contentlist

import android.content.Context
import net.cylerel.app.forms.formpage.FormWidgetDividerItem

internal object FormDividerFactory : kotlin.jvm.functions.Function1<Context, FormWidgetDividerItem> {
    override fun invoke(context: Context): FormWidgetDividerItem = FormWidgetDividerItem(context)
}
