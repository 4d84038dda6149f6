package app.incident2

import app.location.LocationTracker
import java.io.File
import java.util.Date
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentContentCapturedType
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
    val uuid: String = "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}"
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
    var categories: List<DalviRoBuilderModel> = emptyList()
    /** A comment without a uuid gets one here, once, so every build() (the stored row, the event) carries it. */
    var comments: List<ZenroVelBuilderModel> = emptyList()
        set(value) { field = value.map { it.copy(uuid = it.uuid ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}") } }
    /** As [comments]: a corrective action without a uuid gets one once. */
    var correctiveActions: List<IncidentCorrectiveActionBuilderModel> = emptyList()
        set(value) { field = value.map { it.copy(uuid = it.uuid ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}") } }
    var contents: List<IncidentContent> = emptyList()
    /** As [comments]: a location without a uuid gets one once. */
    var locations: List<IncidentLocationBuilderModel> = emptyList()
        set(value) { field = value.map { it.copy(uuid = it.uuid ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}") } }
    // Always empty, so the model always receives null in its place
    val extraEntries: List<Nothing> = emptyList()
    var tags: List<IncidentTaggedBuilderModel> = emptyList()
    var forms: List<IncidentEventFormApiModel> = emptyList()
    /** The ids of the forms in [forms], in the same order. */
    var formIds: List<Long?> = emptyList()
    var type: IncidentType = IncidentType.NONE

    /** The form reports ([forms]) the event names: their own events go up first. */
    val relatedEventUuids: List<String>
        get() = forms.mapNotNull { it.fillId }

    /** The photos and videos of the change that are still to be uploaded (a local file). */
    val medias: List<IncidentMedia>
        get() = contents.filter { it.action == IncidentAction.ADD && it.filePath != null }
            .map { IncidentMedia(contentUuid(it), it.filePath, it.capturedDate, it.hasPop == true) }

    /**
     * Each call reads the current GPS fix again, so two builds can carry different state even with
     * equal fields.
     */
    fun build() : IncidentEventApiModel {
        // Fails before any location lookup or model construction happens.
        if (userId < 0) throw RuntimeException("IncidentBuilder has no userId")

        // With no fix, state stays null and the event is built without position.
        val state = LocationTracker.currentFix()?.let {
            Timber.d("Appending GPS to incident event: $it")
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
        // The notes are the incident's name (IncidentUpdater caps them at 64 characters, updateName
        // sends the new name in them) and the reference its description.
        return IncidentEventApiModel(
            uuid,
            type,
            title,
            version,
            null,
            notes,
            reference,
            userId,
            createdDate,
            priority,
            state,
            categoryModels(categories).ifEmpty { null },
            commentModels(comments).ifEmpty { null },
            correctiveActionModels(correctiveActions).ifEmpty { null },
            contentModels(contents).ifEmpty { null },
            locationModels(locations).ifEmpty { null },
            extraEntries.ifEmpty { null },
            tagModels(tags).ifEmpty { null },
            forms.ifEmpty { null }
        )
    }

    /**
     * groupIds are dropped; only id and action reach the API model.
     */
    private fun categoryModels(categories: List<DalviRoBuilderModel>) =
        categories.map {
            IncidentEventCategoryApiModel(
                it.externalId,
                it.action
            )
        }

    /** Each comment has its uuid from [comments]. */
    private fun commentModels(comments: List<ZenroVelBuilderModel>) =
        comments.map {
            IncidentEventCommentApiModel(
                it.comment,
                it.uuid ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}",
                it.action
            )
        }

    /**
     * For an ADD that has a filePath, the uuid comes from the file and any given uuid is ignored.
     * Otherwise the given uuid is kept, or a new one is made.
     */
    private fun contentUuid(it: IncidentContent): String =
        if (it.action == IncidentAction.ADD && it.filePath != null) File(it.filePath).nameWithoutExtension else {
            it.uuid ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}"
        }

    // Only uuid, beforeUuid, starred, captured, action and mimeType are sent. filePath,
    // capturedDate and hasPop go with the media upload (medias). captured: a before or after
    // picture.
    private fun contentModels(contents: List<IncidentContent>) =
        contents.map { IncidentEventContentApiModel(
            contentUuid(it),
            it.beforeUuid,
            it.starred,
            it.contentCapturedType == IncidentContentCapturedType.BEFORE || it.contentCapturedType == IncidentContentCapturedType.AFTER,
            it.action,
            it.mimeType
        ) }

    /**
     * aiGenerated may be null and is forwarded unchanged. Each has its uuid from [correctiveActions].
     */
    private fun correctiveActionModels(correctiveActions: List<IncidentCorrectiveActionBuilderModel>) =
        correctiveActions.map {
            IncidentEventCorrectiveActionApiModel(
                it.aiGenerated,
                it.notes,
                it.uuid ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}",
                it.action
            )
        }

    /**
     * Null latitude or longitude is forwarded without any check.
     */
    private fun locationModels(locations: List<IncidentLocationBuilderModel>) =
        locations.map {
            IncidentEventLocationApiModel(
                it.latitude,
                it.longitude,
                it.mapFloorId,
                it.uuid ?: "${System.currentTimeMillis()}.${java.util.UUID.randomUUID().toString()}",
                it.action
            )
        }

    /**
     * Tags carry no uuid; groupId and userId may both be null.
     */
    private fun tagModels(tags: List<IncidentTaggedBuilderModel>) =
        tags.map {
            IncidentEventTaggedApiModel(
                it.groupId,
                it.userId,
                it.action
            )
        }
}
