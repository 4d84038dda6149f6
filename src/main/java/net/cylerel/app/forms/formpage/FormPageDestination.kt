/*
 * Defines a navigation screen that opens one form page from seven identifying values, wires
 * navigation callbacks into FormPageScreen and merges results returned by child screens into
 * FormPageViewModel state. On each composition it reads user, incident, dynamic selection, camera
 * and map results from a results holder by string key. For each result present, it rewrites the
 * matching form component's values, runs normalizeForm and stores the new form in the view model's
 * state flow. User, incident and dynamic selection results also launch a view-model call. The
 * screen can be written to a Parcel, and writeToParcel and ParcelCreator must keep the same field
 * order.
 */
package net.cylerel.app.forms.formpage

import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.tabroot.TabShellViewModel
import appcore.GroupContentEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import formmodel.IncidentMedia
import formmodel.SelectedIncident
import app.contentlist.FormPageScreen
import app.contentlist.FormPageViewModel
import formui.normalizeForm
import formui.pathToUrlString
import formui.copy
import formui.media
import formui.mediaItems
import formui.mediaUrls
import formui.restrictedUserId
import app.form.copy
import app.contentlist.copy
import formvalue.FieldValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navresults.rememberResultsHolder
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The seven constructor values identify the destination, and all seven take part in key, equals,
 * hashCode, toString and the parcel layout. A new field has to be added to every one of these.
 */
class FormPageDestination(
    val formId: Long,
    val monitorId: Long,
    val formPageId: Long,
    val periodId: Long,
    val sensorId: Long? = null,
    val currentEventUuid: String? = null,
    val isFormSelectionMode: Boolean = false
) : ParcelableScreen {

    /**
     * Built from all seven values, so equal destinations share a key. Null values print as the
     * text null, so sensorId null and currentEventUuid null end the key with "null null false".
     */
    override val key: String =
        "FormPageDestination $formId $monitorId $formPageId $periodId $sensorId $currentEventUuid $isFormSelectionMode"

    /**
     * Compares all seven fields by value, matching hashCode, so two destinations built with the
     * same arguments count as the same screen.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormPageDestination) return false
        return formId == other.formId &&
                monitorId == other.monitorId &&
                formPageId == other.formPageId &&
                periodId == other.periodId &&
                sensorId == other.sensorId &&
                currentEventUuid == other.currentEventUuid &&
                isFormSelectionMode == other.isFormSelectionMode
    }

    /**
     * Combines the fields with the usual multiplier of 31. Null sensorId or currentEventUuid adds
     * 0, so hashCode stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = formId.hashCode()
        result = 31 * result + monitorId.hashCode()
        result = 31 * result + formPageId.hashCode()
        result = 31 * result + periodId.hashCode()
        result = 31 * result + (sensorId?.hashCode() ?: 0)
        result = 31 * result + (currentEventUuid?.hashCode() ?: 0)
        result = 31 * result + isFormSelectionMode.hashCode()
        return result
    }

    override fun toString(): String =
        "FormPageDestination(formId=$formId, monitorId=$monitorId, formPageId=$formPageId, periodId=$periodId, " +
                "sensorId=$sensorId, currentEventUuid=$currentEventUuid, isFormSelectionMode=$isFormSelectionMode)"

    @Composable
    override fun Content() {
        // currentOrThrow throws if this content runs outside a navigator.
        val navigator = LocalNavigator.currentOrThrow
        val groupContentEffect: GroupContentEffect = koinInject<GroupContentEffect>()

        val shell: TabShellViewModel = koinInject<TabShellViewModel>()

        // Runs once when the content enters composition and is cancelled when it leaves. Each
        // emitted connection state is collected and then discarded.
        LaunchedEffect(Unit) {
            shell.connectionStateFlow.collect { }
        }

        // The same args object is passed to the view model through parametersOf and to
        // FormPageScreen.
        val args = NavigationArgs.FormPageArgs(formId, monitorId, formPageId, periodId, sensorId, currentEventUuid, isFormSelectionMode)
        val formPageViewModel = koinViewModel<FormPageViewModel> { parametersOf(args) }

        val resultsHolder = rememberResultsHolder()
        // Each result block runs once per result: the holder hands a result over once, and
        // onUserResult also clears the holder before the next push.
        val userResult = resultsHolder.getOrNull<NavigationArgs.UserResult>(key = "USER_RESULT").value
        // Only the first id in restrictedUserId is used, so an empty list changes nothing. If the
        // state has no form, the state is written back with its own values.
        if (userResult != null) {
            userResult.restrictedUserId.firstOrNull()?.let { userId ->
                formPageViewModel.state.update { state ->
                    state.form?.let { formParams ->
                        val componentId = state.userComponentId
                        // Only the component whose id equals userComponentId gets the user id as
                        // its single value. Every other component is kept as it is.
                        val updatedSections = formParams.sections.map { section ->
                            section.copy(
                                components = section.components.map { comp ->
                                    if (comp.id == componentId) {
                                        comp.copy(values = listOf(FieldValue(userId.toString())))
                                    } else comp
                                }
                            )
                        }
                        // The form is normalized after the edit and before it is stored, so the
                        // stored form always went through normalizeForm.
                        val updatedForm = normalizeForm(formParams.copy(sections = updatedSections))
                        if (componentId != null) {
                            // The view-model call runs asynchronously in viewModelScope, so it may
                            // finish after the state update. It is skipped when no user component
                            // id is set.
                            formPageViewModel.viewModelScope.launch {
                                formPageViewModel.onUserSelected(componentId, userId)
                            }
                        }
                        // A copied map is used so the old state's map is not changed. The entry
                        // for the component becomes a RestrictedUser with the chosen id and false.
                        val restrictedUsers = state.restrictedUsers.toMutableMap()
                        if (componentId != null) {
                            restrictedUsers[componentId] = RestrictedUser(userId, false)
                        }
                        state.copy(
                            restrictedUsers = restrictedUsers,
                            form = updatedForm
                        )
                    } ?: state.copy(restrictedUsers = state.restrictedUsers, form = state.form)
                }
            }
        }

        // Handled in the same way as the user result, but with incidentComponentId. The incident
        // uuid is stored as is, not converted to a string.
        val incidentResult = resultsHolder.getOrNull<NavigationArgs.IncidentResult>(key = "INCIDENT_RESULT").value
        if (incidentResult != null) {
            val incidentUuid = incidentResult.incidentUuid
            formPageViewModel.state.update { state ->
                state.form?.let { formParams ->
                    val componentId = state.incidentComponentId
                    val updatedSections = formParams.sections.map { section ->
                        section.copy(
                            components = section.components.map { comp ->
                                if (comp.id == componentId) {
                                    comp.copy(values = listOf(FieldValue(incidentUuid)))
                                } else comp
                            }
                        )
                    }
                    val updatedForm = normalizeForm(formParams.copy(sections = updatedSections))
                    if (componentId != null) {
                        formPageViewModel.viewModelScope.launch {
                            formPageViewModel.onIncidentSelected(componentId, incidentUuid)
                        }
                    }
                    // Copies the map and records the chosen incident under the component id,
                    // replacing any earlier entry for that component.
                    val selectedIncidents = state.selectedIncidents.toMutableMap()
                    if (componentId != null) {
                        selectedIncidents[componentId] = SelectedIncident(incidentUuid)
                    }

                    state.copy(
                        selectedIncidents = selectedIncidents,
                        form = updatedForm
                    )
                } ?: state.copy(selectedIncidents = state.selectedIncidents, form = state.form)
            }
        }

        // Unlike the user and incident results, this result records no per-component map entry.
        // Only the form and the onPrileLinSelected call change.
        val dynamicSelection = resultsHolder.getOrNull<NavigationArgs.PrileLinResult>(key = "DYNAMIC_WIDGET_SELECTION").value
        if (dynamicSelection != null) {
            formPageViewModel.state.update { state ->
                state.form?.let { formParams ->
                    val selectedId = dynamicSelection.selectedId
                    val componentId = state.prileLinComponentId
                    val updatedSections = formParams.sections.map { section ->
                        section.copy(
                            components = section.components.map { comp ->
                                if (comp.id == componentId) {
                                    comp.copy(values = listOf(FieldValue(selectedId.toString())))
                                } else comp
                            }
                        )
                    }
                    val updatedForm = normalizeForm(formParams.copy(sections = updatedSections))
                    if (componentId != null) {
                        formPageViewModel.viewModelScope.launch {
                            formPageViewModel.onPrileLinSelected(componentId, selectedId)
                        }
                    }

                    state.copy(form = updatedForm)
                } ?: state.copy(form = state.form)
            }
        }

        // The camera result makes no view-model call. It only changes the camera component's
        // values, mediaUrls and media in the form.
        val cameraResult = resultsHolder.getOrNull<NavigationArgs.CameraResult>(key = "CAMERA_RESULT").value
        if (cameraResult != null) {
            val mediaItems = cameraResult.mediaItems
            formPageViewModel.state.update { state ->
                state.form?.let { formParams ->
                    val updatedSections = formParams.sections.map { section ->
                        section.copy(
                            components = section.components.map { comp ->
                                if (comp.id == state.cameraComponentId) {
                                    // Newly captured media goes in front of the existing items
                                    val mediaUrls = comp.mediaUrls.toMutableList()
                                    // For example, existing urls [a, b] and captured items with
                                    // uris [c, d] give [c, d, a, b].
                                    mediaUrls.addAll(0, mediaItems.map { it.uri })
                                    val allMediaUrls = mediaUrls.toList()
                                    // Captured items become IncidentMedia and are placed before
                                    // comp.media, keeping the same front-first order as the url
                                    // list.
                                    val newMedia = mediaItems.map { IncidentMedia(it.uri, it.capturedAt, it.isVideo) }
                                    comp.copy(
                                        values = listOf(FieldValue(allMediaUrls.pathToUrlString())),
                                        mediaUrls = allMediaUrls,
                                        media = newMedia + comp.media
                                    )
                                } else comp
                            }
                        )
                    }

                    state.copy(form = normalizeForm(formParams.copy(sections = updatedSections)))
                } ?: state.copy(form = state.form)
            }
        }

        val mapResult = resultsHolder.getOrNull<NavigationArgs.MapPinResult>(key = "MAP_RESULT").value
        if (mapResult != null) {
            formPageViewModel.state.update { state ->
                state.form?.let { formParams ->
                    val updatedSections = formParams.sections.map { section ->
                        section.copy(
                            components = section.components.map { comp ->
                                if (comp.id == state.mapComponentId) {
                                    // The value is a space, then the latitude and the longitude,
                                    // separated by semicolons. Latitude 1.5 and longitude 2.25
                                    // give " ;1.5;2.25".
                                    comp.copy(values = listOf(FieldValue(" ;${mapResult.latitude};${mapResult.longitude}")))
                                } else comp
                            }
                        )
                    }

                    state.copy(form = normalizeForm(formParams.copy(sections = updatedSections)))
                } ?: state.copy(form = state.form)
            }
        }

        val context = LocalContext.current

        val onBackClick: () -> Unit = { navigator.pop() }
        // clear empties the whole holder, so results pending under every key are dropped, not only
        // the user result.
        val onUserResult: (Screen) -> Unit = { screen ->
            resultsHolder.clear()
            navigator.push(screen)
        }
        val onShowMessage: (String) -> Unit = { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
        // A replace value of true swaps this screen for the new one on the stack. A value of false
        // pushes the new screen above it. The gallery and camera callbacks follow the same rule.
        val onMapClick: (Screen, Boolean) -> Unit = { screen, replace ->
            if (replace) navigator.replace(screen) else navigator.push(screen)
        }
        val onNavigateToGallery: (Screen, Boolean) -> Unit = { screen, replace ->
            if (replace) navigator.replace(screen) else navigator.push(screen)
        }
        val onNavigateToIncident: (Screen) -> Unit = { screen -> navigator.push(screen) }
        val onNavigateToCamera: (Screen, Boolean) -> Unit = { screen, replace ->
            if (replace) navigator.replace(screen) else navigator.push(screen)
        }
        val onNavigateToMap: (Screen) -> Unit = { screen -> navigator.push(screen) }
        // replaceAll is checked before popCurrent, so when both are true the whole stack is
        // replaced. When both are false the screen is pushed.
        val onCloseSelection: (Screen, Boolean, Boolean) -> Unit = { screen, popCurrent, replaceAll ->
            when {
                replaceAll -> navigator.replaceAll(screen)
                popCurrent -> navigator.replace(screen)
                else -> navigator.push(screen)
            }
        }
        val onNavigateToUser: (Screen) -> Unit = { screen -> navigator.push(screen) }
        // Uses the same precedence as onCloseSelection: replaceAll first, then popCurrent,
        // otherwise push.
        val onOpenSelection: (Screen, Boolean, Boolean) -> Unit = { screen, popCurrent, replaceAll ->
            when {
                replaceAll -> navigator.replaceAll(screen)
                popCurrent -> navigator.replace(screen)
                else -> navigator.push(screen)
            }
        }
        // Passes the injected effect object's effect method as a function value.
        val onGroupContentEffect = groupContentEffect::effect

        // The arguments are positional, so their order must match FormPageScreen's parameters,
        // including the two null slots before the view model.
        FormPageScreen(
            args,
            onBackClick,
            onUserResult,
            onShowMessage,
            onMapClick,
            onNavigateToGallery,
            onNavigateToIncident,
            onNavigateToCamera,
            onNavigateToMap,
            onCloseSelection,
            onNavigateToUser,
            onOpenSelection,
            onGroupContentEffect,
            null,
            null,
            formPageViewModel
        )
    }

    /**
     * Returns 0 because the parcel holds only numbers and strings, with no special objects such as
     * file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the four ids as longs, then sensorId, currentEventUuid and an int flag for
     * isFormSelectionMode. createFromParcel reads the fields back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(formId)
        dest.writeLong(monitorId)
        dest.writeLong(formPageId)
        dest.writeLong(periodId)
        // A null sensorId is written as 0 with no long after it. A sensorId of 42 is written as 1
        // followed by 42.
        if (sensorId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(sensorId)
        }
        // writeString accepts null, and readString gives the null back.
        dest.writeString(currentEventUuid)
        dest.writeInt(if (isFormSelectionMode) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<FormPageDestination> {
        /**
         * Reads the four ids in written order, then the 0 or 1 marker and the optional sensorId,
         * then the uuid and the flag. Any non-zero flag counts as true.
         */
        override fun createFromParcel(parcel: Parcel): FormPageDestination {
            return FormPageDestination(
                parcel.readLong(), parcel.readLong(), parcel.readLong(),
                parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(), isFormSelectionMode = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FormPageDestination?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FormPageDestination> = ParcelCreator()
    }
}
