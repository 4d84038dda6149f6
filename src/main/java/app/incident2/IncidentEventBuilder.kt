package app.incident2

import app.location.LocationTracker
import java.io.File
import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentType
import net.cylerel.app.core.network.model.event.IncidentEventApiModel
import net.cylerel.app.core.network.model.event.IncidentEventCategoryApiModel
import net.cylerel.app.core.network.model.event.IncidentEventCommentApiModel
import net.cylerel.app.core.network.model.event.IncidentEventContentApiModel
import net.cylerel.app.core.network.model.event.IncidentEventCorrectiveActionApiModel
import net.cylerel.app.core.network.model.event.IncidentEventFormApiModel
import net.cylerel.app.core.network.model.event.IncidentEventLocationApiModel
import net.cylerel.app.core.network.model.event.IncidentEventStateApiModel
import net.cylerel.app.core.network.model.event.IncidentEventTaggedApiModel
import timber.log.Timber

class IncidentEventBuilder {
    /**
     * Fixed when the builder is created, so every build() from the same builder sends the same
     * uuid and createdDate.
     */
    val uuid: String = "${System.currentTimeMillis()}.${androidx.sqlite.db.framework.d_2.d("toString(...)")}"
    var title: String? = null
    val version: Double = 2.0
    var reference: String? = null
    var notes: String? = null
    /**
     * -1 marks "not set"; build() rejects any negative value but accepts 0.
     */
    var userId: Long = -1
    val createdDate: Date = Date()
    var priority: IncidentPriority? = null
    var categories: List<IncidentEventCategoryApiModel> = emptyList()
        private set
    var comments: List<IncidentEventCommentApiModel> = emptyList()
        private set
    var correctiveActions: List<IncidentEventCorrectiveActionApiModel> = emptyList()
        private set
    var contents: List<IncidentEventContentApiModel> = emptyList()
        private set
    var locations: List<IncidentEventLocationApiModel> = emptyList()
        private set
    // Always empty, so the model always receives null in its place
    val extraEntries: List<Nothing> = emptyList()
    var tags: List<IncidentEventTaggedApiModel> = emptyList()
        private set
    var forms: List<IncidentEventFormApiModel> = emptyList()
    var contentBuilders: List<IncidentEventContentBuilderModel> = emptyList()
    var formBuilders: List<IncidentEventFormBuilderModel> = emptyList()
    var type: IncidentType = IncidentType.NONE
        private set

    /**
     * Each call reads the current GPS fix again, so two builds can carry different state even with
     * equal fields.
     */
    fun build() : IncidentEventApiModel {
        // Fails before any location lookup or model construction happens.
        if (userId < 0) throw RuntimeException("IncidentBuilder has no userId")

        // With no fix, state stays null and the event is built without position.
        val state = LocationTracker.currentFix()?.let {
            Timber.a("Appending GPS to incident event: $it")
            IncidentEventStateApiModel(
                it.longitude,
                it.latitude,
                it.heading,
                it.altitude,
                it.speed,
                it.accuracy,
                it.age
            )
        }

        // Empty lists go out as null, not as empty arrays; forms are passed through as assigned.
        return IncidentEventApiModel(
            uuid,
            type,
            title,
            version,
            null,
            reference,
            notes,
            userId,
            createdDate,
            priority,
            state,
            categories.ifEmpty { null },
            comments.ifEmpty { null },
            correctiveActions.ifEmpty { null },
            contents.ifEmpty { null },
            locations.ifEmpty { null },
            extraEntries.ifEmpty { null },
            tags.ifEmpty { null },
            forms.ifEmpty { null }
        )
    }

    /**
     * groupIds are dropped; only id and action reach the API model.
     */
    fun setCategories(categories: List<IncidentEventCategoryBuilderModel>) {
        this.categories = categories.map {
            IncidentEventCategoryApiModel(
                it.id,
                it.action
            )
        }
    }

    /**
     * A comment without a uuid gets a new one on every call, so calling this twice gives different
     * uuids for the same input.
     */
    fun setComments(comments: List<IncidentEventCommentBuilderModel>) {
        this.comments = comments.map {
            IncidentEventCommentApiModel(
                it.text,
                it.uuid ?: "${System.currentTimeMillis()}.${androidx.sqlite.db.framework.d_2.d("toString(...)")}",
                it.action
            )
        }
    }

    /**
     * For an ADD that has a filePath, the uuid comes from the file and any given uuid is ignored.
     * Otherwise the given uuid is kept, or a new one is made.
     */
    fun setContents(contents: List<IncidentEventContentBuilderModel>) {
        this.contentBuilders = contents.map {
            IncidentEventContentBuilderModel(
                uuid = if (it.action == IncidentAction.ADD && it.filePath != null) kotlin.io.b_2.g(File(it.filePath)) else {
                    it.uuid ?: "${System.currentTimeMillis()}.${androidx.sqlite.db.framework.d_2.d("toString(...)")}"
                },
                mimeType = it.mimeType,
                filePath = it.filePath,
                beforeUuid = it.beforeUuid,
                starred = it.starred,
                captured = it.captured,
                action = it.action,
                capturedDate = it.capturedDate,
                hasPOP = it.hasPOP
            )
        }
        // Only uuid, beforeUuid, starred, captured, action and mimeType are sent. filePath,
        // capturedDate and hasPOP remain only in contentBuilders.
        this.contents = contentBuilders.map { IncidentEventContentApiModel(
            it.uuid ?: "",
            it.beforeUuid,
            it.starred,
            it.captured,
            it.action,
            it.mimeType
        ) }
    }

    /**
     * aiGenerated may be null and is forwarded unchanged. A missing uuid is regenerated per call.
     */
    fun setCorrectiveActions(correctiveActions: List<IncidentEventCorrectiveActionBuilderModel>) {
        this.correctiveActions = correctiveActions.map {
            IncidentEventCorrectiveActionApiModel(
                it.aiGenerated,
                it.text,
                it.uuid ?: "${System.currentTimeMillis()}.${androidx.sqlite.db.framework.d_2.d("toString(...)")}",
                it.action
            )
        }
    }

    /**
     * Null latitude or longitude is forwarded without any check.
     */
    fun setLocations(locations: List<IncidentEventLocationBuilderModel>) {
        this.locations = locations.map {
            IncidentEventLocationApiModel(
                it.latitude,
                it.longitude,
                it.mapFloorId,
                it.uuid ?: "${System.currentTimeMillis()}.${androidx.sqlite.db.framework.d_2.d("toString(...)")}",
                it.action
            )
        }
    }

    /**
     * Tags carry no uuid; groupId and userId may both be null.
     */
    fun setTags(tags: List<IncidentEventTaggedBuilderModel>) {
        this.tags = tags.map {
            IncidentEventTaggedApiModel(
                it.groupId,
                it.userId,
                it.action
            )
        }
    }

    /**
     * type has a private setter, so this is the only way to change it from NONE.
     */
    fun setType(type: IncidentType) {
        this.type = type
    }
}
