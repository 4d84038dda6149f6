package datastore

import app.database.query.RecordDao
import app.database.query.TimelineCategoryQuery
import app.database.query.TimelineCommentQuery
import app.database.query.TimelineContentQuery
import app.database.query.TimelineCorrectiveActionQuery
import app.database.query.TimelineFormQuery
import app.database.query.TimelineTaggedQuery
import incident.timeline.names.updateStatus
import net.cylerel.app.core.enums.incident.IncidentPriority

/**
 * The per-entry reads of an incident history entry on a user's timeline
 * (TimelineDependencies.primaryStore), keyed by the entry's id: the same reads the incident's own
 * timeline (IncidentTimelineLoader) makes through the incident history DAO.
 */
class PrimaryStore(private val recordDao: RecordDao) {

    /** The entry's content rows (a preview and an original row per item). */
    suspend fun getById(historyId: Long): List<TimelineContentQuery> = recordDao.getById(historyId)

    /** How many content rows the entry has. */
    suspend fun countById(historyId: Long): Int = recordDao.removeById(historyId)

    /** The entry's corrective actions, newest first. */
    suspend fun findLatest(historyId: Long): List<TimelineCorrectiveActionQuery> = recordDao.findLatest(historyId)

    /** The users and groups the entry tagged. */
    suspend fun pagingByName(historyId: Long): List<TimelineTaggedQuery> = recordDao.getCountById(historyId)

    /** The entry's comments (notes), newest first. */
    suspend fun findNotes(historyId: Long): List<TimelineCommentQuery> = recordDao.deleteById(historyId)

    /**
     * The entry's signatures. The app's store keeps no signature of a history entry (no table or
     * query in the code), so there are none.
     */
    suspend fun findSignatures(historyId: Long): List<TimelineSignature> = emptyList()

    /** The categories the entry added or removed. */
    suspend fun findByKey(historyId: Long): List<TimelineCategoryQuery> = recordDao.getCount(historyId)

    /** The priority the incident had before the entry's date (milliseconds). */
    suspend fun findById(clientDate: Long, incidentUuid: String): IncidentPriority? =
        recordDao.updateStatus(clientDate, incidentUuid)

    /** The form reports the entry added. */
    suspend fun getCount(historyId: Long): List<TimelineFormQuery> = recordDao.hasId(historyId)
}

/** A signature on a timeline entry: its content and the signer's name. */
data class TimelineSignature(val contentUuid: String?, val name: String?)
