/*
 * Defines a parcelable destination that shows the incident form through IxdaRoScreen and feeds it
 * the results that screens opened from it hand back. On each composition it builds IxdaRoArgs from
 * returnIncidentUuid and gets a view model from Koin with those args. It then reads map, camera,
 * mentions and category results from the shared result store, writes each one into the view
 * model's UI state, and clears it so it is applied only once. The navigation callbacks given to
 * IxdaRoScreen push, pop or replace screens. One of them stores the new incident's id in the
 * result store before it pops.
 */
package net.cylerel.app.incidents.ixdaro.old

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import ixdaro.old.IxdaRoScreen
import ixdaro.old.IxdaRoViewModel
import app.incidents.ui.IncidentLocationUIModel
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.update
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import app.tabroot.TabShellViewModel
import androidx.compose.ui.Modifier
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination

@kotlinx.parcelize.Parcelize
data class OldIxdaRoDestination(
    val returnIncidentUuid: Boolean
) : ParcelableScreen {

    /**
     * The key is a constant, so instances with different returnIncidentUuid values share the same
     * key.
     */
    override val key: String
        get() = "OldIxdaRoDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val tabShellViewModel: TabShellViewModel = koinInject()

        // Because it is keyed on Unit, refresh runs when the destination enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tabShellViewModel.refresh()
        }
        val args = NavigationArgs.IxdaRoArgs(
            returnIncidentUuid,
            null,
            null,
            emptyList(),
            emptyList()
        )
        // The args are rebuilt on every composition and passed to Koin as parameters for the view
        // model.
        val viewModel: IxdaRoViewModel = koinViewModel(parameters = { parametersOf(args) })
        val showDialogState = currentResultStore()

        val result =
            showDialogState.getResult<NavigationArgs.MapPinResult>("MAP_RESULT").value
        // A map pin replaces the location and rebuilds the group name from the pin's floor id.
        // Chips are rebuilt only if some already exist; otherwise they stay empty. Any selected
        // chip is cleared.
        if (result != null) {
            val updatedLocation = IncidentLocationUIModel(
                result.latitude,
                result.longitude,
                result.mapFloorId,
                IncidentAction.ADD
            )
            viewModel._uiState.update {
                val _list = if (it.chips.isNotEmpty()) {
                    viewModel.importChipsFromExistingResults(
                        updatedLocation, it.categoryIds,
                        it.description
                    )
                } else {
                    emptyList()
                }
                it.copy(
                    location = updatedLocation,
                    chips = _list,
                    selectedChip = null,
                    groupName = viewModel.mapConfigRepository.buildGroupName(
                        result.mapFloorId,
                        it.commentsFilter
                    )
                )
            }
        }

        val mediaActionResult =
            showDialogState.getResult<NavigationArgs.IncidentCameraResult>("INCIDENT_CAMERA_RESULT").value
        if (mediaActionResult != null) {
            for (item in mediaActionResult.results) {
                // Only a path ending in ".mp4" counts as MP4; any other path, such as "a.jpg" or
                // "a.png", is labelled JPEG.
                val type = if (item.filePath.endsWith(".mp4"))
                    ContentMimeType.MP4
                else ContentMimeType.JPEG
                val newMedia = LorneTixActionUIModel(
                    item.filePath,
                    File(item.filePath).nameWithoutExtension,
                    null,
                    item.capturedType,
                    IncidentAction.ADD,
                    type,
                    Date(),
                    false,
                    item.capturedDate,
                    item.hasPOP
                )

                // Append each captured item to the ViewModel state
                viewModel._uiState.update { current ->
                    current.copy(
                        media = current.media + newMedia
                    )
                }
            }
        }

        val mentionResult =
            showDialogState.getResult<NavigationArgs.IncidentMentionsResult>("INCIDENT_MENTIONS_RESULT").value
        if (mentionResult != null) {
            // Additions are applied before removals, so an id both added and removed in the same
            // result ends up absent. Entries with a null userId are ignored.
            val userIds = viewModel._uiState.value.mentionUserIds.toMutableSet().apply {
                addAll(
                    mentionResult.results
                        .filter { it.action == IncidentAction.ADD }
                        .mapNotNull { it.userId }
                )
                removeAll(
                    mentionResult.results
                        .filter { it.action == IncidentAction.REMOVE }
                        .mapNotNull { it.userId }
                        .toSet()
                )
            }
            // Group ids use the same add-then-remove order and ignore null groupId entries.
            val groupIds = viewModel._uiState.value.mentionGroupIds.toMutableSet().apply {
                addAll(
                    mentionResult.results
                        .filter { it.action == IncidentAction.ADD }
                        .mapNotNull { it.groupId }
                )
                removeAll(
                    mentionResult.results
                        .filter { it.action == IncidentAction.REMOVE }
                        .mapNotNull { it.groupId }
                        .toSet()
                )
            }
            // Both sets were built from the state as it stood before this update, and they are
            // written together.
            viewModel._uiState.update {
                it.copy(
                    mentionUserIds = userIds,
                    mentionGroupIds = groupIds
                )
            }
        }

        val categoryResult =
            showDialogState.getResult<NavigationArgs.DalviRoResult>("INCIDENT_CATEGORY_RESULT").value
        // The new category ids replace the old list. Chips are rebuilt against those ids, with the
        // current location and description, only if chips already exist.
        if (categoryResult != null) {
            viewModel._uiState.update {
                it.copy(
                    categoryIds = categoryResult.categoryIds,
                    chips = if (it.chips.isNotEmpty()) {
                        viewModel.importChipsFromExistingResults(
                            it.location,
                            categoryResult.categoryIds,
                            it.description
                        )
                    } else {
                        emptyList()
                    },
                    selectedChip = null
                )
            }
        }

        // Each result is applied once, then cleared: the screen is composed again each time it shows
        // again (back from the map, camera, mentions or categories).
        listOf("MAP_RESULT", "INCIDENT_CAMERA_RESULT", "INCIDENT_MENTIONS_RESULT", "INCIDENT_CATEGORY_RESULT").forEach { key ->
            if (showDialogState.getResult(key).value != null) showDialogState.removeResult(key)
        }
        // A photo deleted in its editor (from the form's media) leaves the report.
        (showDialogState.getResult(LorneTixEditorDestination.DELETED_RESULT).value as? String)?.let { path ->
            viewModel._uiState.value.media.firstOrNull { it.contentId == path }?.let(viewModel::removeMedia)
            showDialogState.removeResult(LorneTixEditorDestination.DELETED_RESULT)
        }

        // Each lambda's meaning comes from its position, so the order of these arguments must
        // match IxdaRoScreen's parameters.
        IxdaRoScreen(
            args,
            // The new incident takes the form's place (back from it leaves the form behind).
            { screen -> navigator.replace(screen) },
            { incidentUuid ->
                showDialogState.setResult(incidentUuid)
                // The id goes into the shared result store before this destination is popped.
                navigator.pop()
            },
            { navigator.pop() },
            { screen -> navigator.push(screen) },
            { screen -> navigator.push(screen) },
            { media, action, screen ->
                viewModel.onMediaAction(media, action)
                // The view model applies the media action first; only then is the next screen
                // pushed.
                navigator.push(screen)
            },
            { screen -> navigator.push(screen) },
            { screen, _ -> navigator.push(screen) },
            Modifier,
            viewModel
        )
    }
}
