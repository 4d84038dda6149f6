/*
 * A Voyager screen for creating an incident report. It turns its parcelled fields into
 * NavigationArgs.IxdaRoArgs and gets an IxdaRoViewModel built from them. On each composition it
 * merges into the view model's uiState any results that the map, camera, mentions, category and
 * media editor screens left in the shared ResultStore, then removes the keys it read. It passes
 * IxdaRoScreen callbacks that push those screens or pop back; a created incident's uuid is stored
 * under "INCIDENT_CREATE_RESULT" before popping. writeToParcel and CREATOR write and read the same
 * fields in the same order.
 */
package net.cylerel.app.incidents.ixdaro

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.incidents.ui.IxdaRoScreen
import app.incidents.ui.IxdaRoViewModel
import app.incidents.ui.IncidentLocationUIModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.flow.update
import navigation.ResultStore
import app.tabroot.TabShellViewModel
import androidx.compose.ui.Modifier
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.enums.content.ContentMimeType
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination
import net.cylerel.app.incidents.melnozo.MelnoZoDestination
import net.cylerel.app.admin.sensors.MapViewDestination
import app.prefs.AppPreferences
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import java.io.File
import java.util.Date

/**
 * The five fields hold the report's starting draft. They are copied into IxdaRoArgs for the view
 * model, written by writeToParcel and rebuilt by CREATOR.
 */
data class IxdaRoDestination(
    val returnIncidentUuid: Boolean,
    val name: String?,
    val description: String?,
    val categoryIds: List<Long>,
    val contents: List<LorneTixActionUIModel>
) : ParcelableScreen {
    /**
     * A fixed string, so two instances with different arguments share one screen key.
     */
    override val key: ScreenKey
        get() = "IxdaRoDestination"

    @Composable
    override fun Content() {
        val navigator: Navigator = LocalNavigator.currentOrThrow
        val shell: TabShellViewModel = koinInject()

        // The Unit key makes this run once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            shell.refresh()
        }

        // Rebuilt on each composition, but Koin uses these parameters only when it first creates
        // the view model; later compositions get the existing instance, so changed args do not
        // reach it.
        val destinationArgs: NavigationArgs.IxdaRoArgs =
            NavigationArgs.IxdaRoArgs(
                returnIncidentUuid = returnIncidentUuid,
                name = name,
                description = description,
                categoryIds = categoryIds,
                contents = contents
            )
        val viewModel: IxdaRoViewModel =
            koinViewModel(parameters = { parametersOf(destinationArgs) })
        // Screens pushed from here hand their results back through this store, each under a string
        // key read below.
        val resultStore: ResultStore = currentResultStore()
        // update comes from kotlinx.coroutines.flow, so uiState is a MutableStateFlow, and each
        // update below is an atomic read-modify-write of the current state.
        val state = viewModel.uiState

        // Null when the map screen has stored nothing since the key was last cleared below.
        val mapResult: NavigationArgs.MapPinResult? =
            resultStore.getResult("MAP_RESULT").value as NavigationArgs.MapPinResult?

        mapResult?.let { mrn ->
            val location: IncidentLocationUIModel =
                IncidentLocationUIModel(
                    latitude = mrn.latitude,
                    longitude = mrn.longitude,
                    floorId = mrn.mapFloorId,
                    incidentAction = IncidentAction.ADD
                )

            // One update sets the location, the revalidated errors and the floor name together, so
            // no collector sees a new location with an old floor name.
            state.update { current ->
                current.copy(
                    location = location,
                    errors =
                        // Validation is only refreshed while errors are being shown
                        if (current.errors.isNotEmpty()) {
                            // Takes the new location rather than current.location, which copy has
                            // not replaced yet; the other fields come from the current state.
                            viewModel.validate(
                                location = location,
                                categoryIds = current.selectedCategoryIds,
                                name = current.name,
                                description = current.description
                            )
                        } else {
                            // With no errors shown, the list stays empty even if the new location
                            // alone would not pass validate.
                            emptyList()
                        },
                    currentMapFloorName =
                        viewModel.mapFloorResolver.findFloorName(
                            floorId = mrn.mapFloorId,
                            mapConfigs = current.mapConfigs
                        )
                )
            }
        }

        // Each captured file becomes one new media item appended to contents. Its contentId is the
        // file path, which the preview and delete handling below match on.
        val incidentCameraResult: NavigationArgs.IncidentCameraResult? =
            resultStore.getResult("INCIDENT_CAMERA_RESULT").value as NavigationArgs.IncidentCameraResult?

        incidentCameraResult?.let { icr: NavigationArgs.IncidentCameraResult ->
            icr.results.forEach { cms: NavigationArgs.IncidentCameraResultItem ->
                val media: LorneTixActionUIModel =
                    LorneTixActionUIModel(
                        contentId = cms.filePath,
                        contentName = File(cms.filePath).nameWithoutExtension,
                        contentUrl = null,
                        capturedType = cms.capturedType,
                        incidentAction = IncidentAction.ADD,
                        mimeType =
                            when {
                                // The test is case-sensitive. "/a/clip.mp4" gives MP4, while
                                // "/a/clip.MP4" and "/a/img.png" both fall through to JPEG.
                                cms.filePath.endsWith(suffix = ".mp4", ignoreCase = false) ->
                                    ContentMimeType.MP4

                                else -> ContentMimeType.JPEG
                            },
                        addedDate = Date(),
                        viewed = false,
                        capturedDate = cms.capturedDate,
                        hasPop = cms.hasPOP
                    )
                // One update per item keeps the capture order. Three files add three entries at
                // the end of contents.
                state.update { current -> current.copy(contents = current.contents + media) }
            }
        }

        // Mentions arrive as a list of ADD and REMOVE changes applied to the current user and
        // group id sets.
        val incidentMentions: NavigationArgs.IncidentMentionsResult? =
            resultStore.getResult("INCIDENT_MENTIONS_RESULT").value as NavigationArgs.IncidentMentionsResult?

        incidentMentions?.let { imp: NavigationArgs.IncidentMentionsResult ->
            imp.results.let { imsrs: List<NavigationArgs.MelnoZoResultItem> ->
                val mentionedUserIds: MutableSet<Long> = state.value.mentionedUserIds.toMutableSet()
                // ADD ids go in first and REMOVE ids are taken out after. For example, starting
                // from {1} with ADD 2 and REMOVE 1, the set ends as {2}. An id that is both added
                // and removed ends up absent.
                mentionedUserIds.addAll(
                    elements =
                        imsrs.filter({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.incidentAction == IncidentAction.ADD
                        }).mapNotNull({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.userId
                        })
                )
                // mapNotNull skips items with no userId, so a group-only item leaves the user set
                // unchanged.
                mentionedUserIds.removeAll(
                    elements =
                        imsrs.filter({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.incidentAction == IncidentAction.REMOVE
                        }).mapNotNull({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.userId
                        }).toSet()
                )
                // The group set is built the same way from a fresh copy of the current groups.
                // Items with no groupId are skipped.
                val mentionedGroupIds: MutableSet<Long> = state.value.mentionedGroupIds.toMutableSet()
                mentionedGroupIds.addAll(
                    elements =
                        imsrs.filter({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.incidentAction == IncidentAction.ADD
                        }).mapNotNull({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.groupId
                        })
                )
                mentionedGroupIds.removeAll(
                    elements =
                        imsrs.filter({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.incidentAction == IncidentAction.REMOVE
                        }).mapNotNull({ itr1: NavigationArgs.MelnoZoResultItem ->
                            itr1.groupId
                        }).toSet()
                )
                // Both sets are written in one update, replacing the previous sets.
                state.update { current ->
                    current.copy(mentionedUserIds = mentionedUserIds, mentionedGroupIds = mentionedGroupIds)
                }
            }
        }

        // The category result replaces the whole selection rather than merging with it.
        val incidentCategories: NavigationArgs.DalviRoResult? =
            resultStore.getResult("INCIDENT_CATEGORY_RESULT").value as NavigationArgs.DalviRoResult?

        incidentCategories?.let { icr ->
            state.update { current ->
                current.copy(
                    selectedCategoryIds = icr.categoryIds,
                    errors =
                        if (current.errors.isNotEmpty()) {
                            // Validates with the returned ids, because selectedCategoryIds in
                            // current is still the old selection.
                            viewModel.validate(
                                location = current.location,
                                categoryIds = icr.categoryIds,
                                name = current.name,
                                description = current.description
                            )
                        } else {
                            // Errors stay hidden until they have been shown once, the same rule as
                            // for the map result.
                            emptyList()
                        }
                )
            }
        }

        // Each result is applied once, then cleared: the screen is composed again each time it shows
        // again (back from the map, camera, mentions or categories); a photo deleted in its editor
        // leaves the report.
        listOf("MAP_RESULT", "INCIDENT_CAMERA_RESULT", "INCIDENT_MENTIONS_RESULT", "INCIDENT_CATEGORY_RESULT").forEach { key ->
            if (resultStore.getResult(key).value != null) resultStore.removeResult(key)
        }
        (resultStore.getResult(LorneTixEditorDestination.DELETED_RESULT).value as? String)?.let { path ->
            state.value.contents.firstOrNull { it.contentId == path }?.let(viewModel::removeMedia)
            // The removal runs inside the let. If the value is not a String it stays in the store.
            // A path that matches no content still clears the key without calling removeMedia.
            resultStore.removeResult(LorneTixEditorDestination.DELETED_RESULT)
        }
        // The current user's id, passed to the mentions screen as the reporter.
        val reporter = koinInject<AppPreferences>().getCurrentUserId()

        // The callbacks are positional, so their order must match IxdaRoScreen's parameters:
        // close, created, back, map, camera, mentions, categories, then media preview.
        IxdaRoScreen(
            destinationArgs,
            { _: NavigationArgs.IncidentArgs -> navigator.pop() },
            { result: NavigationArgs.IncidentArgs ->
                resultStore.setResult("INCIDENT_CREATE_RESULT", NavigationArgs.IxdaRoResult(result.uuid))
                // The result is stored before popping, so it is already in the store when the
                // previous screen shows again.
                navigator.pop()
            },
            { navigator.pop() },
            { _: NavigationArgs.MapFloorArgs ->
                // The map picks the pin (from the one set, or from the device's place).
                val location = state.value.location
                // The fourth argument is fixed at false. The fifth is true only while no location
                // has been set, and the coordinates and floor are null in that case.
                navigator.push(MapViewDestination(NavigationArgs.PinSelectionArgs(location?.latitude, location?.longitude, location?.floorId, false, location == null)))
            },
            { args: NavigationArgs.IxdaRoArgs ->
                viewModel.saveState()
                // The camera gets only the slots left under MAX_MEDIA. For example, 7 items
                // already attached leave 10 - 7 = 3. The view model's state is saved before the
                // push.
                navigator.push(LorneTixCameraDestination(MAX_MEDIA - args.contents.size, null, null, ""))
            },
            { _: NavigationArgs.IxdaRoArgs, _: NavigationArgs.MentionsArgs, _: String ->
                viewModel.saveState()
                // The mentions screen gets the reporter and the current mention sets. Its ADD and
                // REMOVE changes return under INCIDENT_MENTIONS_RESULT.
                navigator.push(MelnoZoDestination("", reporter, state.value.mentionedUserIds, state.value.mentionedGroupIds, emptySet(), false))
            },
            { _: NavigationArgs.CategoriesArgs ->
                // As app.incidents.ui.DestinationNavigator (kind 0) opens it, with the ids chosen so far.
                navigator.push(net.cylerel.app.incidents.dalviro.DalviRoDestination(null, state.value.selectedCategoryIds.orEmpty(), true, true, true))
            },
            { _: NavigationArgs.IxdaRoArgs, preview: NavigationArgs.MediaPreviewArgs ->
                state.value.contents.firstOrNull { it.contentId == preview.contentId }?.let { navigator.push(LorneTixEditorDestination.of(it)) }
            },
            Modifier,
            viewModel
        )
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Fields are written in this order: the flag, name, description, the category count with its
     * longs, then the content count with each item. CREATOR reads them back in exactly this order,
     * so any change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.run {
            // The Boolean is stored as 1 or 0, and CREATOR reads any non-zero value back as true.
            writeInt(if (returnIncidentUuid) 1 else 0)
            writeString(name)
            writeString(description)
            // The count comes before the items so the reader knows how many longs follow. For
            // example, [4, 9] is written as 2, 4, 9.
            writeInt(categoryIds.size)
            categoryIds.forEach { writeLong(it) }
            writeInt(contents.size)
            // Each item writes itself with the same flags and is read back by
            // LorneTixActionUIModel.CREATOR.
            contents.forEach { it.writeToParcel(this, flags) }
        }

    companion object {
        /** Most photos and videos a report carries (the camera is given the slots left). */
        private const val MAX_MEDIA = 10

        @JvmField
        val CREATOR: Parcelable.Creator<IxdaRoDestination> =
            object : Parcelable.Creator<IxdaRoDestination> {
                override fun createFromParcel(parcel: Parcel): IxdaRoDestination =
                    IxdaRoDestination(
                        returnIncidentUuid = parcel.readInt() != 0,
                        name = parcel.readString(),
                        description = parcel.readString(),
                        categoryIds =
                            parcel.readInt().let { size ->
                                ArrayList<Long>(size).apply {
                                    // Reads exactly the number of longs given by the preceding
                                    // count.
                                    repeat(times = size) { add(parcel.readLong()) }
                                }
                            },
                        contents =
                            parcel.readInt().let { size ->
                                ArrayList<LorneTixActionUIModel>(size).apply {
                                    repeat(times = size) {
                                        // Reads one item per count entry, in the order
                                        // writeToParcel wrote them.
                                        add(LorneTixActionUIModel.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                    )

                override fun newArray(size: Int): Array<IxdaRoDestination?> =
                    arrayOfNulls(size = size)
            }
    }
}
