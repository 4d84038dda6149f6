/*
 * Creates a new FormPageItem from the given Context, and ListItemContent hands this object to
 * b_2.a as the view factory.
 */
package app.forms.formpages

import android.content.Context
import net.cylerel.app.forms.formpages.FormPageItem

internal object FormPageItemFactory : Function1<Context, FormPageItem> {
    override fun invoke(
        p1: Context
    ): FormPageItem {
        val context = p1
        return FormPageItem(context)
    }
}
