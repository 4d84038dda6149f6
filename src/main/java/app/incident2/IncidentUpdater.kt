/*
 * Turns each user edit to an incident (open, close, reopen, invalidate, comments, categories,
 * tags, media, forms, location, name, priority) into an IncidentEventBuilder stamped with the
 * current user id and an IncidentType, and handles server acknowledgements. Most edit methods run
 * the same sequence: optionally update a status or field row through statusRepository, then
 * persistIncident applies the built event to the local incident, then saveIncident queues it.
 * createIncident and createEmergencyAlert pass insert = true so the local incident is created
 * rather than amended. deleteComment and editComment skip persistIncident and only touch
 * statusRepository before queueing.
 */
package app.incident2

import app.database.adapter.UploadDao
import app.incident2.IncidentStatusStore as IncidentDao
import app.group.isInvisibleGroup
import app.incident.dao.DalviRoQueries
import app.incident2.IncidentLocalStore as ContentDao
import app.prefs.AppPreferences
import app.remote.RemoteOperationDao
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.enums.zmq.AckResolution
import net.cylerel.app.core.network.model.event.IncidentEventFormApiModel
import net.cylerel.app.core.network.zmq.AckMessageBean
import timber.log.Timber

/**
 * Dependencies are injected; the methods here read only preferences, localSource,
 * statusRepository, remoteSource and feedSource.
 */
class IncidentUpdater @Inject constructor(
    val remoteOperationDao: RemoteOperationDao,
    val remoteSource: DalviRoQueries,
    val localSource: ContentDao,
    val statusRepository: IncidentDao,
    val attachmentStore: UploadDao,
    val feedSource: app.database.incident2.IncidentDao,
    val preferences: AppPreferences,
) {

    /**
     * The whole comments list goes into one DETAILS event, so several comment changes reach the
     * local store and the queue together.
     */
    suspend fun updateComments(title: String, comments: List<ZenroVelBuilderModel>) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            this.comments = comments
        }
        Timber.i("Inserting incident comments update...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    suspend fun addTwitterReply(title: String, reply: ZenroVelBuilderModel) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.TWITTER_REPLY_SUBMITTED
            this.title = title
            comments = listOf(reply)
        }
        Timber.i("Inserting incident reply event...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * A null action or comment becomes an empty list through listOfNotNull, so the CLOSE event can
     * carry just media. The CLOSED status is written first; if persistIncident then throws, the
     * status change stays and nothing is queued.
     */
    suspend fun closeIncident(
        title: String,
        action: IncidentCorrectiveActionBuilderModel?,
        media: ArrayList<IncidentContent>,
        comment: ZenroVelBuilderModel?,
    ) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.CLOSE
            this.title = title
            correctiveActions = listOfNotNull(action)
            contents = media
            comments = listOfNotNull(comment)
        }
        Timber.i("Inserting incident close update...")
        statusRepository.updateIncidentStatus(title, IncidentStatus.CLOSED)
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * Builds two events in sequence: a HIGH-priority OPEN event with one fixed category, then a
     * DETAILS event whose title is the new incident's uuid and which adds the comment "Alert".
     * Returns that uuid, which may be null.
     */
    suspend fun createEmergencyAlert(notes: String?): String? {
        // take runs before trim, so a 70-character note with two leading spaces is cut to 64
        // characters and then trimmed to 62. A null note stays null.
        val newNotes = notes?.take(NOTES_MAX_LENGTH)?.trim()
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.OPEN
            this.notes = newNotes
            priority = IncidentPriority.HIGH
            categories = listOf(
                DalviRoBuilderModel(
                    externalId = CATEGORY_NOT_ACTIONABLE_ID,
                    action = IncidentAction.ADD,
                    groups = emptyList()
                )
            )
        }
        Timber.i("Inserting emergency alert incident...")
        // Stored and queued for the server like every incident change, and so is the comment below.
        persistIncident(incidentEventBuilder, insert = true)
        saveIncident(incidentEventBuilder)

        // The uuid is read after the OPEN event has been built, persisted and queued; the comment
        // event needs it as its title to target the same incident.
        val uuid = incidentEventBuilder.uuid
        val commentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = uuid
            comments = listOf(
                ZenroVelBuilderModel(
                    uuid = null,
                    comment = "Alert",
                    action = IncidentAction.ADD,
                )
            )
        }
        Timber.i("Inserting emergency alert comment...")
        persistIncident(commentEventBuilder)
        saveIncident(commentEventBuilder)

        return uuid
    }

    /**
     * Truncates notes to 64 and reference to 2048 characters (then trims), turns every group id
     * into an ADD tag, and creates the incident locally with insert = true before queueing it.
     * Returns the builder's uuid.
     */
    suspend fun createIncident(
        notes: String?,
        reference: String?,
        categories: ArrayList<DalviRoBuilderModel>,
        groups: Set<Long>,
        priority: IncidentPriority,
        media: ArrayList<IncidentContent>,
        tags: ArrayList<IncidentTaggedBuilderModel>,
        location: IncidentLocationBuilderModel,
    ): String? {
        val newNotes = notes?.take(NOTES_MAX_LENGTH)?.trim()
        val newReference = reference?.take(REFERENCE_MAX_LENGTH)?.trim()
        // Group ids become tags with no second value and action ADD. For groups {5, 7} and tags
        // [t], the tag list is [tag 5, tag 7, t]; duplicates between the two sources are kept.
        val categoryGroups = groups.map { IncidentTaggedBuilderModel(it, null, IncidentAction.ADD) }
        val newTagList = (categoryGroups + tags).toMutableList()
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.OPEN
            this.notes = newNotes
            this.reference = newReference
            contents = media
            locations = listOf(location)
            this.categories = categories
            this.tags = newTagList
            this.priority = priority
        }
        Timber.i("Inserting incident create...")
        persistIncident(incidentEventBuilder, insert = true)
        saveIncident(incidentEventBuilder)

        return incidentEventBuilder.uuid
    }

    /**
     * The comment field is sent as null with action UPDATE, and the delete flag itself is passed
     * only to statusRepository.updateIncidentFlag. There is no persistIncident call, so the local
     * incident is changed only through statusRepository.
     */
    suspend fun deleteComment(title: String, comment: String?, delete: Boolean) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            comments = listOf(
                ZenroVelBuilderModel(
                    uuid = comment,
                    comment = null,
                    action = IncidentAction.UPDATE,
                )
            )
        }
        Timber.i("Inserting incident comment delete=$delete...")
        statusRepository.updateIncidentFlag(title, comment, delete)
        saveIncident(incidentEventBuilder)
    }

    /**
     * Sends the comment uuid with its new text (status) as an UPDATE. Like deleteComment, it
     * writes through statusRepository.updateIncidentDetails and skips persistIncident.
     */
    suspend fun editComment(title: String, comment: String?, status: String?) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            comments = listOf(
                ZenroVelBuilderModel(
                    uuid = comment,
                    comment = status,
                    action = IncidentAction.UPDATE,
                )
            )
        }
        Timber.i("Inserting incident comment edit...")
        statusRepository.updateIncidentDetails(title, comment, status)
        saveIncident(incidentEventBuilder)
    }

    /**
     * coroutineScope makes the caller wait for any child work started inside before returning, and
     * an exception inside is thrown to the caller.
     */
    suspend fun saveIncident(incidentEventBuilder: IncidentEventBuilder) {
        coroutineScope {
            // The event is queued for the server (a READY remote operation with its media).
            insertIncidentEvent(incidentEventBuilder)
        }
    }

    /**
     * build() is called here, so the event's final fields are fixed when the event is applied
     * locally. The contents are passed to localSource.persist separately from the built event.
     * insert defaults to false, which amends an existing incident.
     */
    suspend fun persistIncident(incidentEventBuilder: IncidentEventBuilder, insert: Boolean = false) {
        coroutineScope {
            // The event is applied to the incident the app keeps; insert creates the incident.
            localSource.persist(incidentEventBuilder.build(), insert, incidentEventBuilder.contents)
        }
    }

    /**
     * Writes INVALIDATED to the status row, then applies and queues an INVALIDATE event that
     * carries only the title.
     */
    suspend fun invalidateIncident(title: String) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.INVALIDATE
            this.title = title
        }
        Timber.i("Inserting incident invalidate update...")
        statusRepository.updateIncidentStatus(title, IncidentStatus.INVALIDATED)
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * Routes by resolution: VALIDATION_FAILED and ERROR go to ackIncidentError with the resolution
     * name; SERVICE_UNAVAILABLE does nothing; any other resolution runs AckIncidentLambda for the
     * uuid.
     */
    suspend fun handleIncidentAck(ack: AckMessageBean) {
        Timber.i("onIncidentAck ${ack.uuid} ${ack.resolution}")
        when (ack.resolution) {
            AckResolution.VALIDATION_FAILED, AckResolution.ERROR -> {
                // A missing uuid is replaced by an empty string, so the error path still runs.
                val identifier = ack.uuid ?: ""
                val resolutionName = ack.resolution.name
                coroutineScope {
                    ackIncidentError(resolutionName, identifier)
                }
            }
            AckResolution.SERVICE_UNAVAILABLE -> {
            }
            else -> {
                // In the remaining branch a null uuid skips the call entirely.
                ack.uuid?.let { uuid ->
                    coroutineScope {
                        AckIncidentLambda(this@IncidentUpdater, uuid)()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds group tags for a reopened-by-open incident: it loads the group ids already in the
     * incident's tagged history (nulls dropped), the ids of its categories, and the distinct group
     * ids of those categories. Groups for which isInvisibleGroup returns true against the history
     * are dropped, and every other group becomes an ADD tag.
     */
    suspend fun openIncident(title: String) {
        val categoryTags = feedSource.loadTaggedHistory(title).mapNotNull { it.groupId }
        val groupsForCategories = remoteSource.getCategoriesForIncident(title).map { it.id }
        val categoryGroups = remoteSource.getGroupIdsForCategories(groupsForCategories).distinct()
        val tags = categoryGroups.mapNotNull {
            if (it.isInvisibleGroup(categoryTags)) return@mapNotNull null
            IncidentTaggedBuilderModel(it, null, IncidentAction.ADD)
        }

        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.OPEN
            this.title = title
            this.tags = tags
        }
        Timber.i("Inserting incident open update...")
        // The OPENED status is written before the OPEN event is persisted and queued.
        statusRepository.updateIncidentStatus(title, IncidentStatus.OPENED)
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * The comment is required here, unlike closeIncident, so the REOPEN event always carries
     * exactly one comment with the given media.
     */
    suspend fun reopenIncident(
        title: String,
        comment: ZenroVelBuilderModel,
        media: List<IncidentContent>,
    ) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.REOPEN
            this.title = title
            comments = listOf(comment)
            contents = media
        }
        Timber.i("Inserting incident reopen update...")
        statusRepository.updateIncidentStatus(title, IncidentStatus.REOPENED)
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * An empty list returns before anything is written or queued.
     */
    suspend fun updateCategories(title: String, categories: ArrayList<DalviRoBuilderModel>) {
        if (categories.isEmpty()) return
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            this.categories = categories
            // Each category's groups become tags that carry that category's own action. Categories
            // A (ADD, groups [1, 2]) and B (REMOVE, group [3]) give tags [1 ADD, 2 ADD, 3 REMOVE].
            val categoryTags = categories.flatMap { category ->
                category.groups.map {
                    IncidentTaggedBuilderModel(it, null, category.action)
                }
            }
            tags = categoryTags
        }
        Timber.i("Inserting incident categories update...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * Sends the given action and, when actionToDelete is set, a second REMOVE entry naming it;
     * with a null actionToDelete the list has only the given action.
     */
    suspend fun updateCorrectiveActions(
        title: String,
        action: IncidentCorrectiveActionBuilderModel,
        media: ArrayList<IncidentContent>,
        actionToDelete: String?,
    ) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            correctiveActions = listOfNotNull(action, actionToDelete?.let {
                IncidentCorrectiveActionBuilderModel(null, null, actionToDelete, IncidentAction.REMOVE)
            })
            contents = media
        }
        Timber.i("Inserting incident corrective action update...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * formIds and forms are both mapped from the same list, so their entries stay in the same
     * order and have the same count.
     */
    suspend fun updateForms(title: String, forms: List<IncidentFormBuilderModel>) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            formIds = forms.map { it.formId }
            this.forms = forms.map { IncidentEventFormApiModel(it.formId, it.fillId) }
        }
        Timber.i("Inserting incident form update...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * An empty list returns early, so no event with zero locations is written or queued.
     */
    suspend fun updateLocation(title: String, locations: ArrayList<IncidentLocationBuilderModel>) {
        if (locations.isEmpty()) return
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            this.locations = locations
        }
        Timber.i("Inserting incident location update...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    suspend fun updateMedia(title: String, contents: List<IncidentContent>) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            this.contents = contents
        }
        Timber.i("Inserting incident media update...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * The name travels in the event's notes field and is not cut to NOTES_MAX_LENGTH here, unlike
     * createIncident. statusRepository.updateIncidentSettings gets the name before the event is
     * applied.
     */
    suspend fun updateName(title: String, name: String?) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            notes = name
        }
        Timber.i("Inserting incident name update...")
        statusRepository.updateIncidentSettings(title, name)
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * The priority is written through statusRepository before the same value is sent in the
     * DETAILS event.
     */
    suspend fun updatePriority(title: String, priority: IncidentPriority) {
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            this.priority = priority
        }
        Timber.i("Inserting incident priority update...")
        statusRepository.updateIncidentPriority(title, priority)
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    /**
     * An empty list returns early, so nothing is written or queued.
     */
    suspend fun updateTags(title: String, tags: ArrayList<IncidentTaggedBuilderModel>) {
        if (tags.isEmpty()) return
        val incidentEventBuilder = IncidentEventBuilder().apply {
            userId = preferences.currentUserId
            type = IncidentType.DETAILS
            this.title = title
            this.tags = tags
        }
        Timber.i("Inserting incident tags update...")
        persistIncident(incidentEventBuilder)
        saveIncident(incidentEventBuilder)
    }

    companion object {
        /**
         * Notes on the create paths are cut to this many characters before trimming.
         */
        private const val NOTES_MAX_LENGTH = 64
        /**
         * The reference in createIncident is cut to this many characters before trimming.
         */
        private const val REFERENCE_MAX_LENGTH = 2048
        /**
         * External id of the single category that createEmergencyAlert attaches with action ADD
         * and no groups.
         */
        private const val CATEGORY_NOT_ACTIONABLE_ID = 1003L
    }
}
