package formbypagedetail

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.database2.DatabaseHolder
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The pages of a task's form with how far the period got on each (tables form_page and
 * form_page_report): the reports sent for the page in the period (cancelled ones left out) and
 * the latest one's date, read again whenever either table changes.
 */
class FormPageProgress(private val holder: DatabaseHolder) {

    /** One page of the form: its reports in the period and when the latest was filled. */
    data class Page(val pageId: Long, val title: String?, val reports: Int, val lastFilled: Date?)

    fun observePages(formId: Long, periodId: Long): Flow<List<Page>> {
        val database = holder.database!!
        return CoroutinesRoom.createFlow(database, false, arrayOf("form_page", "form_page_report"), Callable {
            val query = SimpleSQLiteQuery(
                "SELECT page.id, page.title, COUNT(report.id), MAX(report.clientDate) FROM form_page AS page " +
                    "LEFT JOIN form_page_report AS report ON report.pageId = page.id AND report.periodId = ? " +
                    "AND report.cancel IS NOT 1 WHERE page.formId = ? GROUP BY page.id ORDER BY page.`order`, page.id",
                arrayOf<Any?>(periodId, formId),
            )
            database.query(query).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        add(Page(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), if (cursor.isNull(3)) null else Date(cursor.getLong(3))))
                    }
                }
            }
        })
    }
}
