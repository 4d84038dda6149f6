package formui

import app.contentlist.FormConditions
import app.form.AccountItem
import app.form.ComposeState
import app.form.FormPageStateDomainModel
import app.form.WidgetOption
import app.form.copy
import formmodel.IncidentMedia
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The page rebuilt after a change: a section is shown when its conditionals are met by the
 * page's values (or it has none).
 */
fun normalizeForm(page: FormPageStateDomainModel): FormPageStateDomainModel {
    val sections = page.sectionStates.map { section ->
        section.copy(isVisible = FormConditions.checkConditions(page.sectionItems, page.sectionStates, section.conditionals, page.sectionItems.flatMap { it.sensors }))
    }
    return page.copy(sections = sections)
}

/** Media paths as a media widget stores them: joined by semicolons. */
fun List<String>.pathToUrlString(): String = joinToString(";")

/** The media paths a media widget holds. */
val ComposeState.mediaUrls: List<String> get() = mediaKeys

/** The captured media files behind a media widget's value. */
val ComposeState.media: List<IncidentMedia> get() = mediaFiles.map { IncidentMedia(it.filePath, it.capturedDate, it.hasPop) }

/** A widget given a selection's value (and, for a media widget, its media). */
fun ComposeState.copy(values: List<app.core.translation.TranslatedStringModel>, mediaUrls: List<String> = mediaKeys, media: List<IncidentMedia>? = null): ComposeState =
    copy(translations = values, mediaKeys = mediaUrls, mediaFiles = media?.map { AccountItem(it.uri, it.capturedAt, it.isVideo) } ?: mediaFiles)

/** The users picked in the user picker (only the first is used by a user drop-down). */
val NavigationArgs.UserResult.restrictedUserId: List<Long> get() = userIds

/** The photos and videos the camera took. */
val NavigationArgs.CameraResult.mediaItems: List<IncidentMedia> get() = results.map { IncidentMedia(it.filePath, it.capturedDate, it.hasPOP) }
