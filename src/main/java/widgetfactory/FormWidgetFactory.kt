package widgetfactory

import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.core.os.bundleOf
import net.cylerel.app.FORMS_WIDGET_ITEM

/** The forms widget's items: the forms the user can fill in; a tap opens the forms list. */
class FormWidgetFactory(context: Context, intent: Intent) : WidgetStackFactory(context, intent) {
    override val sql = "SELECT id, name, description FROM form ORDER BY name LIMIT ?"
    override val args: Array<Any?> = arrayOf(MAX_ITEMS)

    override fun item(cursor: Cursor) = Item(
        id = cursor.getLong(0),
        title = cursor.getString(1).orEmpty(),
        subtitle = cursor.getString(2),
        extras = bundleOf(FORMS_WIDGET_ITEM to true),
    )
}
