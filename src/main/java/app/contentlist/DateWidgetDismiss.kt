/*
 * Dismisses the item's dialog if one is open, then clears both dialog and onDateSelected so the
 * item holds neither afterwards.
 */
package app.contentlist

import android.app.Dialog
import net.cylerel.app.forms.widgets.DateWidgetItem

object DateWidgetDismiss : (DateWidgetItem) -> Unit {
    override fun invoke(item: DateWidgetItem) {
        val dialog: Dialog? = item.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
        item.dialog = null
        item.onDateSelected = null
    }
}
