package widgetfactory

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.database2.DatabaseHolder
import net.cylerel.app.R
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * The items of a stack widget (FormWidgetProvider, IncidentWidgetProvider, OnSiteWidgetProvider,
 * TaskWidgetProvider): rows read from the app's database on each data change (the providers mark
 * the data stale on every update). Each item's fill-in extras complete the provider's activity
 * template, so a tap opens MainActivity at that item's deep link (net.cylerel.app.toDeepLink).
 */
abstract class WidgetStackFactory(
    private val context: Context,
    intent: Intent,
) : RemoteViewsService.RemoteViewsFactory {

    /** One item: its two lines and the extras its tap adds to the activity template. */
    class Item(val id: Long, val title: String, val subtitle: String?, val extras: Bundle)

    private val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    private var items: List<Item> = emptyList()

    /** The query of this widget's rows (values as parameters). */
    protected abstract val sql: String
    protected open val args: Array<Any?> = emptyArray()

    /** The item of the cursor's current row. */
    protected abstract fun item(cursor: Cursor): Item

    override fun onCreate() = Unit

    override fun onDataSetChanged() {
        items = try {
            val database = GlobalContext.get().get<DatabaseHolder>().database ?: return
            database.query(sql, args).use { cursor -> List(cursor.count) { cursor.moveToPosition(it); item(cursor) } }
        } catch (e: Exception) {
            Timber.e(e, "Widget %d: its items could not be read", widgetId)
            emptyList()
        }
    }

    override fun onDestroy() {
        items = emptyList()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val item = items[position]
        return RemoteViews(context.packageName, R.layout.widget_stack_item).apply {
            setTextViewText(R.id.widget_item_title, item.title)
            setTextViewText(R.id.widget_item_subtitle, item.subtitle.orEmpty())
            setOnClickFillInIntent(R.id.widget_item, Intent().putExtras(item.extras))
        }
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = items[position].id

    override fun hasStableIds(): Boolean = true
}
