/*
 * Adapts the form page to a navigation that takes screens to push, and draws the page's bar, list
 * items and widget views. The adapter turns each page callback into a destination screen, handed
 * to one of its own callbacks. For selections and the media viewer it reads the view model's state
 * at tap time, so the widget's stored value is the one current when tapped. The bar, the list
 * items and the widgets all read one FormState. Loading and completion decide what is shown and
 * enabled, invalidWidgets flags the widgets to mark, and the picked users, incidents and entities
 * are bound into their widgets. Widgets are Android views inside AndroidView, re-bound by update
 * on recomposition.
 */
package app.contentlist

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.form.ComposeState
import app.form.FormPage
import cafe.adriel.voyager.core.screen.Screen
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.configuration.form.FormWidgetType
import net.cylerel.app.core.navigation.NavigationArgs.FormPageArgs
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.admin.sensors.CameraDestination
import net.cylerel.app.admin.sensors.MapViewDestination
import net.cylerel.app.forms.dynamicentityselection.PrileLinSelectionDestination
import net.cylerel.app.forms.formpage.FormMandatoryInfoItem
import net.cylerel.app.forms.formpage.FormPageCompleteViewItem
import net.cylerel.app.forms.formpage.FormWidgetDividerItem
import net.cylerel.app.forms.widgets.CheckboxWidgetItem
import net.cylerel.app.forms.widgets.DateWidgetItem
import net.cylerel.app.forms.widgets.DynamicDropDownWidgetItem
import net.cylerel.app.forms.widgets.IncidentWidgetItem
import net.cylerel.app.forms.widgets.MediaWidgetItem
import net.cylerel.app.forms.widgets.NumericWidgetItem
import net.cylerel.app.forms.widgets.PassFailWidgetItem
import net.cylerel.app.forms.widgets.ProofOfPresenceWidgetItem
import net.cylerel.app.forms.widgets.RadioWidgetItem
import net.cylerel.app.forms.widgets.RatingWidgetItem
import net.cylerel.app.forms.widgets.SignatureWidgetItem
import net.cylerel.app.forms.widgets.SliderWidgetItem
import net.cylerel.app.forms.widgets.TextWidgetItem
import net.cylerel.app.forms.widgets.TimeWidgetItem
import net.cylerel.app.forms.widgets.UserDropDownWidgetItem
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.incidentsearch.IncidentSearchDestination
import net.cylerel.app.search.users.UserSearchDestination
import net.cylerel.app.sensordetails.SensorDetailsDestination
import app.posts.createpost.ContentViewerArgs
import net.cylerel.app.posts.createpost.AllMediaDestination

/**
 * The form page as FormPageDestination calls it: its navigation takes the screens to push (the
 * selections push after clearing the earlier results), so the picked widget's selection screen is
 * built here and the page's own callbacks hand on to it.
 */
@Composable
fun FormPageScreen(
    args: FormPageArgs,
    onBackClick: () -> Unit,
    onUserResult: (Screen) -> Unit,
    onShowMessage: (String) -> Unit,
    onMapClick: (Screen, Boolean) -> Unit,
    onNavigateToGallery: (Screen, Boolean) -> Unit,
    onNavigateToIncident: (Screen) -> Unit,
    onNavigateToCamera: (Screen, Boolean) -> Unit,
    onNavigateToMap: (Screen) -> Unit,
    onCloseSelection: (Screen, Boolean, Boolean) -> Unit,
    onNavigateToUser: (Screen) -> Unit,
    onOpenSelection: (Screen, Boolean, Boolean) -> Unit,
    onScanClick: () -> Unit,
    modifier: Modifier?,
    lifecycleOwner: LifecycleOwner?,
    formPageViewModel: FormPageViewModel,
) {
    // LocalContext can only be read during composition, so it is read once here for the link
    // callback, which starts its activity later from a click.
    val context = LocalContext.current
    // Read during composition for the same reason: navigateBackWithResult writes the incident form
    // selection into this store before going back, and only when the page was opened in form
    // selection mode.
    val results = net.cylerel.app.core.navigation.currentResultStore()
    // Most selection screens go through onUserResult and the media viewer through
    // onNavigateToGallery with false. A user selected as "42" is passed as selectedUserIds [42],
    // and a non-numeric value passes an empty list. A sensor id that is not a number opens
    // nothing. For media stored as "a.jpg;;b.jpg" with "b.jpg" tapped, the paths are [a.jpg,
    // b.jpg] and the viewer starts at 1. A path not in the list starts at 0 through coerceAtLeast.
    FormPageScreen(
        args = args,
        navigateBack = onBackClick,
        // A page of a form picked to attach to an incident, once completed, attaches its report (the selection's result).
        navigateBackWithResult = { id -> if (args.isFormSelectionMode) results.setResult("INCIDENT_FORM_SELECTION_RESULT", NavigationArgs.IncidentFormSelectionResult(listOf(id))); onBackClick() },
        navigateToLink = { link -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
        navigateToUserSelection = { _, selected ->
            onUserResult(UserSearchDestination(isSelectionMode = true, selectedUserIds = listOfNotNull(selected.toLongOrNull()), isSingleSelectionMode = true, resultKey = "USER_RESULT"))
        },
        navigateToIncidentSelection = { _, _ -> onUserResult(IncidentSearchDestination(isSingleSelectionMode = true)) },
        navigateToIncident = { uuid -> onNavigateToIncident(IncidentSummaryDestination(uuid)) },
        navigateToPrileLinSelection = { uuid, alias ->
            val selected = formPageViewModel.state.value.formPage?.widgets?.firstOrNull { it.uuid == uuid }?.values?.firstOrNull()?.original
            onUserResult(PrileLinSelectionDestination(alias, selected.orEmpty()))
        },
        navigateToSensor = { id -> id.toLongOrNull()?.let { onNavigateToUser(SensorDetailsDestination(null, it)) } },
        navigateToMap = { _, _, _ -> onNavigateToMap(MapViewDestination(NavigationArgs.PinSelectionArgs(null, null, null, false, true))) },
        // The media widget's camera: its photos come back as "CAMERA_RESULT" to the widget that asked.
        navigateToCamera = { onUserResult(CameraDestination(10)) },
        // A photo of the media widget opens the media viewer on the widget's photos, at the one tapped.
        navigateToMediaViewer = { widgetId, _, path ->
            val paths = formPageViewModel.state.value.formPage?.widgets?.firstOrNull { it.uuid == widgetId }?.value?.original.orEmpty().split(";").filter { it.isNotEmpty() }
            onNavigateToGallery(AllMediaDestination(ContentViewerArgs(paths, paths.indexOf(path).coerceAtLeast(0))), false)
        },
        onScanClick = onScanClick,
        modifier = modifier ?: Modifier,
        lifecycleOwner = lifecycleOwner ?: LocalLifecycleOwner.current,
        formPageViewModel = formPageViewModel,
    )
}

/** The form page's bar: back, the page's title, and the reset of its values. */
@Composable
fun FormPageTopBar(
    state: FormState,
    onBackClick: () -> Unit,
    onResetClick: () -> Unit,
    showFolder: Boolean,
    setShowFolder: (Boolean) -> Unit,
) {
    // The title resolves as translated unless checkedStates holds false for the page's uuid, so a
    // missing entry counts as true. Without a page it falls back to the sensor name, then to "".
    // Reset is offered only while the page is not completed.
    TopAppBar(
        title = { Text(state.formPage?.formPageTitle?.resolve(state.checkedStates[state.formPage.pageUuid] != false) ?: state.sensorName.orEmpty()) },
        navigationIcon = { IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
        actions = {
            if (!state.completed) IconButton(onClick = onResetClick) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        },
    )
}

/**
 * The page's items: the progress of a scheduled page, the note on required fields, each visible
 * section's widgets (drawn as the app's widget views) and the complete button.
 */
fun LazyListScope.formPageItems(
    state: FormState,
    page: FormPage,
    onToggleSectionCollapse: (String) -> Unit,
    onWidgetValueChanged: (id: String, value: String) -> Unit,
    holder: StateHolder,
    onToggleTranslation: (String) -> Unit,
    theme: Theme,
    onCompleteClick: () -> Unit,
) {
    // A null page means it is still loading: only an indeterminate bar is shown, and the return
    // keeps everything below from seeing a null page.
    if (page == null) {
        item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        return
    }
    // Progress is taken as a percentage, so 40 draws the bar at 0.4.
    if (page.hasProgress) item { LinearProgressIndicator(state.progress / 100f, Modifier.fillMaxWidth()) }
    // The note on required fields is always shown above the sections and is bound with no
    // arguments.
    item { AndroidView(factory = { FormMandatoryInfoItem(it) }, update = { it.bind() }) }
    // A hidden section is dropped whole, title included.
    page.sections.filter { it.isVisible }.forEach { section ->
        if (section.title != null) item(key = section.uuid) {
            // Keyed by the section's uuid, so its row keeps its identity when sections above it
            // appear or vanish.
            Text(section.title, Modifier.fillMaxWidth())
        }
        // A collapsed section keeps its title row but shows no widgets. Each widget is keyed by
        // its uuid.
        if (!section.isCollapsed) items(section.widgets, key = { it.uuid }) { widget ->
            FormWidget(state, widget, onWidgetValueChanged, onToggleTranslation, holder)
        }
    }
    // The complete button always comes last, after every section.
    item {
        // Enabled only when the page is neither loading nor completed (submitted or shown
        // read-only). Its label is re-read from resources on each update.
        AndroidView(factory = { FormPageCompleteViewItem(it) }, modifier = Modifier.fillMaxWidth(), update = {
            it.bind(onCompleteClick, it.context.getString(R.string.complete_and_continue), !state.loading && !state.completed)
        })
    }
}

/** One widget as its view draws it; a required widget left empty at completion shows the error. */
@Composable
private fun FormWidget(
    state: FormState,
    widget: ComposeState,
    onValueChanged: (String, String) -> Unit,
    onToggleTranslation: (String) -> Unit,
    holder: StateHolder,
) {
    // Adapts the page's callback to the nullable pair the media widget reports. A null key drops
    // the change, and a null value is sent as "".
    val changed: (String?, String?) -> Unit = { key, value -> if (key != null) onValueChanged(key, value.orEmpty()) }
    // One full-width modifier is shared by every widget view.
    val modifier = Modifier.fillMaxWidth()
    // Picks the view by widget type. Radio and drop-down widgets share the radio view. Any other
    // type gets a divider whose update binds nothing.
    when (widget.type) {
        // The text widget is also given the state and the translation toggle, so it can switch
        // between the original and the translated text.
        FormWidgetType.TEXT_WIDGET -> AndroidView<TextWidgetItem>(factory = { TextWidgetFactory.invoke(it) }, modifier = modifier, update = { TextWidgetToggleBinder(widget, state, onValueChanged, onToggleTranslation).invoke(it) })
        FormWidgetType.NUMERIC_WIDGET -> AndroidView(factory = { NumericWidgetItem(it) }, modifier = modifier, update = { it.bind(widget, onValueChanged) })
        FormWidgetType.DATE_WIDGET -> AndroidView(factory = { DateWidgetItem(it) }, modifier = modifier, update = { it.bind(widget, onValueChanged) })
        // The binder is built anew on each update with the widget as it is now, so the view always
        // binds the latest value.
        FormWidgetType.TIME_WIDGET -> AndroidView<TimeWidgetItem>(factory = { TimeWidgetFactory.invoke(it) }, modifier = modifier, update = { TimeWidgetBinder(widget, onValueChanged).invoke(it) })
        // Built on each update like the time widget's binder.
        FormWidgetType.TICK_BOX_WIDGET -> AndroidView<CheckboxWidgetItem>(factory = { CheckboxWidgetFactory.invoke(it) }, modifier = modifier, update = { CheckboxWidgetBinder(widget, onValueChanged).invoke(it) })
        FormWidgetType.RADIO_BUTTON_WIDGET, FormWidgetType.DROP_DOWN_WIDGET -> AndroidView<RadioWidgetItem>(factory = RadioWidgetFactory, modifier = modifier, update = { it.bind(widget, onValueChanged) })
        FormWidgetType.PASS_FAIL_WIDGET -> AndroidView<PassFailWidgetItem>(factory = PassFailWidgetFactory, modifier = modifier, update = { it.bind(widget, onValueChanged) })
        FormWidgetType.RATING_WIDGET -> AndroidView<RatingWidgetItem>(factory = RatingWidgetFactory, modifier = modifier, update = { it.bind(widget, onValueChanged) })
        FormWidgetType.SLIDER_WIDGET -> AndroidView(factory = { SliderWidgetItem(it) }, modifier = modifier, update = { it.bind(widget, onValueChanged) })
        // Gets the users picked per widget uuid along with the holder.
        FormWidgetType.USERS_DROP_DOWN_WIDGET -> AndroidView<UserDropDownWidgetItem>(factory = UserDropDownWidgetFactory, modifier = modifier, update = { it.bind(widget, state.recipients, holder) })
        // Gets the incidents picked per widget uuid.
        FormWidgetType.INCIDENT_WIDGET -> AndroidView<IncidentWidgetItem>(factory = { IncidentWidgetFactory.invoke(it) }, modifier = modifier, update = { it.bind(widget, state.incidents, holder) })
        // Gets the picked entity names per widget uuid.
        FormWidgetType.DYNAMIC_DROP_DOWN_WIDGET -> AndroidView<DynamicDropDownWidgetItem>(factory = DynamicDropDownWidgetFactory, modifier = modifier, update = { it.bind(widget, state.entities, holder) })
        // Reports through the adapted callback above rather than the page's callback directly.
        FormWidgetType.PHOTO_WIDGET -> AndroidView<MediaWidgetItem>(factory = MediaWidgetFactory, modifier = modifier, update = { it.bind(widget, changed, holder) })
        // Bound to the widget's own sensors rather than anything in the page state.
        FormWidgetType.PROOF_OF_PRESENCE_WIDGET -> AndroidView(factory = { ProofOfPresenceWidgetItem(it) }, modifier = modifier, update = { it.bind(widget, widget.sensors, holder) })
        // The saved signature's file is the widget's value; the widget shows it as its content.
        FormWidgetType.SIGNATURE_WIDGET -> AndroidView(factory = { SignatureWidgetItem(it) }, modifier = modifier, update = {
            it.bind(widget.copy(contentString = widget.contentString.ifEmpty { listOfNotNull(widget.value.original) }), onValueChanged, holder)
        })
        else -> AndroidView<FormWidgetDividerItem>(factory = { FormDividerFactory.invoke(it) }, modifier = modifier, update = { })
    }
    // A widget in invalidWidgets gets the required-field message drawn under its view.
    if (widget.uuid in state.invalidWidgets) Text(LocalContext.current.getString(R.string.form_mandatory_info))
}
