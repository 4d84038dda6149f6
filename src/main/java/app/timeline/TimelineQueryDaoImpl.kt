/*
 * Serves timeline queries by forwarding each call, with its arguments unchanged, to the chapter
 * DAO of the holder's current database instance. The instance is read from the holder on every
 * call rather than kept, and a null instance makes any method throw NullPointerException before
 * the query runs.
 */
package app.timeline

import androidx.paging.PagingSource
import app.database2.DatabaseHolder
import java.util.Date

class TimelineQueryDaoImpl(@JvmField val holder: DatabaseHolder) : TimelineDao {
    override suspend fun findNextDate(
        timeline: Long,
        monitor: Long,
        sensorType: Long,
        date: Date,
    ): Date? {
        return holder.databaseInstance!!.getChapterDao().findNextDate(timeline, monitor, sensorType, date)
    }

    override suspend fun findPreviousDate(
        timeline: Long,
        monitor: Long,
        sensorType: Long,
        date: Date,
    ): Date? {
        return holder.databaseInstance!!.getChapterDao().findPreviousDate(timeline, monitor, sensorType, date)
    }

    override fun getTimelinePagingSource(
        timeline: Long,
        monitor: Long,
        sensorType: Long,
    ): PagingSource<Int, TimelineQueryModel> {
        return holder.databaseInstance!!.getChapterDao().getTimelinePagingSource(timeline, monitor, sensorType)
    }
}
