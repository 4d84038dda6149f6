package viewmodels

import androidx.lifecycle.viewModelScope
import app.contentlist.copy
import app.form.copy
import formui.copy
import formui.media
import formui.mediaUrls
import formui.normalizeForm
import formui.pathToUrlString
import formmodel.IncidentMedia
import formvalue.FieldValue
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.navigation.NavigationArgs

/**
 * The form page's view model as FormPageFragment names it: the built one (the page
 * FormPageDestination shows), its picker results taken by value for the widget that opened the
 * picker, as the destination takes them from its result store.
 */
typealias FormPageViewModel = app.contentlist.FormPageViewModel

/** A user was picked for the user drop-down that asked: its value, saved, shown with the user's name. */
fun FormPageViewModel.onUserSelected(userEntityId: Long) {
    val componentId = state.value.userComponentId ?: return
    onWidgetValueChanged(componentId, userEntityId.toString())
    viewModelScope.launch { onUserSelected(componentId, userEntityId) }
}

/** An incident was picked for the incident widget that asked. */
fun FormPageViewModel.onIncidentSelected(incidentUuid: String) {
    val componentId = state.value.incidentComponentId ?: return
    onWidgetValueChanged(componentId, incidentUuid)
    viewModelScope.launch { onIncidentSelected(componentId, incidentUuid) }
}

/** A dynamic entity was picked for the dynamic drop-down that asked. */
fun FormPageViewModel.onPrileLinSelected(itemEntityId: Long) {
    val componentId = state.value.prileLinComponentId ?: return
    onWidgetValueChanged(componentId, itemEntityId.toString())
    viewModelScope.launch { onPrileLinSelected(componentId, itemEntityId) }
}

/** A pin was dropped for the location widget that asked: stored as the destination stores it (" ;lat;lon"). */
fun FormPageViewModel.onPinDropped(latitude: Double, longitude: Double) {
    val componentId = state.value.mapComponentId ?: return
    onWidgetValueChanged(componentId, " ;$latitude;$longitude")
}

/** Media taken for the media widget that asked go in front of its media, as the destination adds them. */
fun FormPageViewModel.onPhotoReceived(newUri: List<NavigationArgs.CameraResultItem>) {
    val media = newUri.map { IncidentMedia(it.filePath, it.capturedDate, it.hasPOP) }
    state.update { state ->
        state.form?.let { form ->
            val sections = form.sections.map { section ->
                section.copy(components = section.components.map { comp ->
                    if (comp.id != state.cameraComponentId) comp else {
                        val urls = media.map { it.uri } + comp.mediaUrls
                        comp.copy(values = listOf(FieldValue(urls.pathToUrlString())), mediaUrls = urls, media = media + comp.media)
                    }
                })
            }
            state.copy(form = normalizeForm(form.copy(sections = sections)))
        } ?: state
    }
    saveFormPageValues()
}
