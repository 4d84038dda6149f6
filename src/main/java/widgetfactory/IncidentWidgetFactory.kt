package widgetfactory

import android.content.Context
import android.content.Intent
import android.database.Cursor
import androidx.core.os.bundleOf
import net.cylerel.app.INCIDENT_UUID

/** The incidents widget's items: the latest incidents; a tap opens the incident's details. */
class IncidentWidgetFactory(context: Context, intent: Intent) : WidgetStackFactory(context, intent) {
    override val sql = "SELECT uuid, name, status FROM incident ORDER BY createdDate DESC LIMIT ?"
    override val args: Array<Any?> = arrayOf(MAX_ITEMS)

    override fun item(cursor: Cursor) = Item(
        id = cursor.getString(0).hashCode().toLong(),
        title = cursor.getString(1).orEmpty(),
        subtitle = cursor.getString(2),
        extras = bundleOf(INCIDENT_UUID to cursor.getString(0)),
    )
}

/** How many rows a stack widget shows. */
internal const val MAX_ITEMS = 20
