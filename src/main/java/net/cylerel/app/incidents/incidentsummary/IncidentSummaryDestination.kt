/*
 * Defines the parcelable navigation screen for one incident's summary. Its Content composable
 * refreshes tab data once, builds a view model bound to the incident's arguments, and renders
 * IncidentDetailsRoute, wiring each navigation callback to a push of another screen. Screens
 * pushed from here return their output through the shared result store under fixed string keys;
 * one LaunchedEffect per key passes a new result to the matching view-model handler and then
 * removes it from the store. Callbacks that need the server id, creator id or current category ids
 * read viewModel.viewState when tapped, not when composed. The Parcelable members write and read
 * only incidentUuid.
 */
package net.cylerel.app.incidents.incidentsummary

import net.cylerel.app.userprofile.rememberOpenUserProfile
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.tabroot.TabShellViewModel
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import net.cylerel.app.core.navigation.currentResultStore
import app.di2.IncidentDetailsRoute
import app.di2.IncidentDetailsViewModel as IncidentSummaryViewModel
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import net.cylerel.app.incidents.editincidentcomment.EditZenroVelDestination
import net.cylerel.app.incidents.incidentclose.old.OldIncidentCloseDestination
import net.cylerel.app.incidents.incidentreopen.IncidentReopenDestination
import net.cylerel.app.incidents.zenrovel.ZenroVelDestination

/**
 * Incident summary destination screen
 */
data class IncidentSummaryDestination(
  val incidentUuid: String
) : ParcelableScreen {

  /**
   * The uuid is part of the key, so summary screens for different incidents on the same stack get
   * distinct keys.
   */
  override val key: String = "IncidentSummaryDestination $incidentUuid"

  @Composable
  override fun Content() {

    val navigator = LocalNavigator.currentOrThrow
    // The form-report opener is remembered against this navigator and used by navigateToFormPage,
    // which ignores its second argument.
    val openFormReport = net.cylerel.app.core.navigation.rememberOpenFormReport(navigator)
    val tabShellViewModel = koinInject<TabShellViewModel>()

    // Keyed on Unit, this runs once when Content enters composition, not on each recomposition; it
    // runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
      tabShellViewModel.refreshAllData()
    }

    val args = NavigationArgs.IncidentArgs(incidentUuid)

    // parametersOf hands args to the view model's definition, so the model is built for this
    // incidentUuid.
    val viewModel = koinViewModel<IncidentSummaryViewModel> {
      parametersOf(args)
    }

    // Check for camera results
    val resultHolder = currentResultStore()
    // Each result is read through a delegate over the store entry for its key, so a new value
    // there recomposes Content and relaunches the effect keyed on that value.
    val cameraResult: NavigationArgs.IncidentCameraResult? by resultHolder.getStateFlow(
      "INCIDENT_CAMERA_RESULT"
    )
    // Applied once per result, then cleared (applied at each recomposition it would be added again).
    LaunchedEffect(cameraResult) {
    cameraResult?.let { result ->
      val cameraResults = result.results
      viewModel.handleCameraResults(cameraResults)
      resultHolder.removeResult("INCIDENT_CAMERA_RESULT")
    }
    }

    // Check for map results
    val mapResult: NavigationArgs.MapPinResult? by resultHolder.getStateFlow(
      "MAP_RESULT"
    )
    // Same pattern as the camera result: a new pin is passed on as latitude, longitude and floor
    // id, then the MAP_RESULT entry is removed so it is not applied twice.
    LaunchedEffect(mapResult) {
    mapResult?.let { result ->
      viewModel.handleSelectedLocation(
        result.latitude,
        result.longitude,
        result.mapFloorId
      )
      resultHolder.removeResult("MAP_RESULT")
    }
    }

    // Check for form results
    val formResult: NavigationArgs.IncidentFormSelectionResult? by resultHolder.getStateFlow(
      "INCIDENT_FORM_SELECTION_RESULT"
    )
    // Applied once per result, then cleared (applied at each recomposition it would be attached again).
    LaunchedEffect(formResult) {
    // An empty formUuidList is not forwarded to the view model, but the entry is still removed
    // below, so an empty selection is simply dropped.
    formResult?.let { result ->
      if (result.formUuidList.isNotEmpty()) {
        viewModel.handleSelectedForms(result.formUuidList)
      }
      resultHolder.removeResult("INCIDENT_FORM_SELECTION_RESULT")
    }
    }

    // Check for category results (applied once, then cleared)
    val categoryResult: NavigationArgs.DalviRoResult? by resultHolder.getStateFlow(
      "INCIDENT_CATEGORY_RESULT"
    )
    LaunchedEffect(categoryResult) {
      categoryResult?.let { result ->
        viewModel.handleSelectedCategories(result.categoryIds)
        resultHolder.removeResult("INCIDENT_CATEGORY_RESULT")
      }
    }

    // Check for mention results
    val mentionResult: NavigationArgs.IncidentMentionsResult? by resultHolder.getStateFlow(
      "INCIDENT_MENTIONS_RESULT"
    )
    // Applied once per result, then cleared (a change applied at each recomposition would be queued again).
    LaunchedEffect(mentionResult) {
    mentionResult?.let { result ->
      viewModel.handleMentionResults(result.results)
      resultHolder.removeResult("INCIDENT_MENTIONS_RESULT")
    }
    }

    // The callbacks are named after IncidentDetailsRoute's parameters, so each reaches its own
    // slot.
    IncidentDetailsRoute(
      args,
      navigator::pop,
      navigateToIncidentClose = { uuid, _ -> navigator.push(OldIncidentCloseDestination(uuid)) },
      navigateToIncidentReopen = { uuid -> navigator.push(IncidentReopenDestination(uuid)) },
      navigateToViewReports = { navigator.push(net.cylerel.app.incidentreports.reports.IncidentReportsDestination(viewModel.viewState.value.serverId)) },
      navigateToIncidentMentions = { uuid, _ ->
        navigator.push(net.cylerel.app.incidents.melnozo.MelnoZoDestination(uuid, viewModel.viewState.value.createdByUserId, emptySet(), emptySet(), emptySet(), false))
      },
      navigateToCreateZenroVel = { uuid -> navigator.push(ZenroVelDestination(uuid)) },
      navigateToEditZenroVel = { uuid, comment -> navigator.push(EditZenroVelDestination(uuid, comment)) },
      navigateToIncidentCategories = { uuid -> navigator.push(net.cylerel.app.incidents.dalviro.DalviRoDestination(uuid, viewModel.viewState.value.categoryIds, true, true, true)) },
      navigateToIncidentCamera = { navigator.push(net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination(null, null, null, incidentUuid)) },
      navigateToMapView = { latitude, longitude ->
        navigator.push(net.cylerel.app.admin.sensors.MapViewDestination(NavigationArgs.PinSelectionArgs(latitude, longitude, null, true, false)))
      },
      navigateToReplies = { uuid -> navigator.push(net.cylerel.app.incidents.twitterreplies.TwitterReplyTemplatesDestination(uuid)) },
      navigateToFormPage = { eventUuid, _ -> openFormReport(eventUuid) },
      navigateToFormSelection = { uuid -> navigator.push(net.cylerel.app.incidents.forms.selection.IncidentFormSelectionDestination(uuid)) },
      navigateToMediaViewer = { uuid, position, captured ->
        val type = net.cylerel.app.core.enums.incident.IncidentContentCapturedType.valueOf(captured)
        navigator.push(net.cylerel.app.incidents.incidentgallery.IncidentGalleryDestination(uuid, position.toInt(), type == net.cylerel.app.core.enums.incident.IncidentContentCapturedType.BEFORE, type))
      },
      navigateToUserProfile = rememberOpenUserProfile(navigator),
      navigateToEditSummary = { uuid -> navigator.push(net.cylerel.app.incidents.editsummary.EditIncidentSummaryDestination(uuid)) },
      modifier = Modifier,
      viewModel = viewModel,
      parentComposer = currentComposer,
      changed = 0,
    )
  }

  /**
   * Rebuilds the screen from a parcel by reading exactly the one string that writeToParcel writes;
   * the !! makes a null string throw NullPointerException instead of producing a screen with no
   * uuid.
   */
  companion object CREATOR : Parcelable.Creator<IncidentSummaryDestination> {

    override fun createFromParcel(parcel: Parcel): IncidentSummaryDestination =
      IncidentSummaryDestination(parcel.readString()!!)

    /**
     * Returns an array of nulls of the requested size, for the caller to fill.
     */
    override fun newArray(size: Int): Array<IncidentSummaryDestination?> =
      arrayOfNulls(size)

  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // Only incidentUuid is written; any field added to the class must be written here and read in
    // createFromParcel in the same order.
    dest.writeString(incidentUuid)
  }
}
