package app.contentlist

import android.content.Context

/**
 * What the widgets of a form page call when they need more than a value change: the screen's
 * navigation callbacks (map, camera, media, sensor, scan, link, user, incident and dynamic entity
 * selection), each selection preceded by its register callback so the view model knows which
 * widget the result belongs to, and the signature pad. Built once per form page composition; the
 * widgets know it as FormScope.
 */
class StateHolder(
    val onRegisterMapWidget: (widgetId: String?) -> Unit,
    val onMapClick: (section: String, formPageId: String?, lat: String?) -> Unit,
    val onRegisterMediaWidget: (widgetId: String?) -> Unit,
    val onCameraClick: (String) -> Unit,
    val state: FormState,
    val onMediaClick: (section: String, formPageId: String?, photoId: String?) -> Unit,
    val context: Context,
    val onSensorClick: (String) -> Unit,
    val onScanClick: () -> Unit,
    val onLinkClick: (String) -> Unit,
    val onRegisterUserWidget: (widgetId: String?) -> Unit,
    val onUserSelectionClick: (String, String) -> Unit,
    val onRegisterIncidentWidget: (widgetId: String?) -> Unit,
    val onIncidentSelectionClick: (String, String) -> Unit,
    val onIncidentClick: (String) -> Unit,
    val onRegisterDynamicEntityWidget: (widgetId: String?) -> Unit,
    val onPrileLinSelectionClick: (String, String) -> Unit,
) {

}

/** The widgets call the form page's [StateHolder] their FormScope. */
typealias FormScope = StateHolder
