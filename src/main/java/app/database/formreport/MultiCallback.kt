package app.database.formreport

import app.network.api.MoshiJson
import java.util.concurrent.Callable
import persistence.RoomSqlQuery

/**
 * The read FormPageReportDaoImpl.findContentUrlsByReportIds runs (`MultiCallback(2, dao, query)`,
 * kind 2, the only kind it builds): column 0 of each row, a report value's file paths as the JSON
 * list the values are stored with (FormPageReportValueInsertAdapter), one model per row.
 */
class MultiCallback(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val argument: Any,
) : Callable<List<ReportContentUrlsQueryModel>> {
    override fun call(): List<ReportContentUrlsQueryModel> {
        val dao = owner as FormPageReportDaoImpl
        val query = argument as RoomSqlQuery
        val cursor = dao.database.query(query, null)
        try {
            val rows = ArrayList<ReportContentUrlsQueryModel>(cursor.count)
            while (cursor.moveToNext()) {
                val urls = MoshiJson.fromJsonList(String::class.java, cursor.getString(0)).orEmpty()
                rows.add(ReportContentUrlsQueryModel(urls.map { it as String }))
            }
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }
}
