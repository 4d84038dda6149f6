/*
 * Draws a report screen: a top bar with back and Create, and a scrolling form driven by
 * IxdaRoState. Each change leaves through a callback. The navigate callbacks get ready-built
 * Screen destinations for the map pin picker, categories, mentions, camera and media editor, built
 * from the state at the moment of the tap. One text field holds the report text, and the failed
 * checks are read from state.chips. ReportRow draws the tappable rows, and MAX_MEDIA bounds what
 * the camera may add.
 */
package app.incidents.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.prefs.AppPreferences
import cafe.adriel.voyager.core.screen.Screen
import ixdaro.old.IxdaRoState
import ixdaro.old.IxdaRoViewModel
import net.cylerel.app.R
import net.cylerel.app.admin.sensors.MapViewDestination
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.dalviro.DalviRoDestination
import net.cylerel.app.incidents.incidentreopen.LorneTixCameraDestination
import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixEditorDestination
import net.cylerel.app.incidents.melnozo.MelnoZoDestination
import org.koin.compose.koinInject

// The report form's top bar and body as its screen (ixdaro.old.IxdaRoScreen) calls them; in no file
// of the first commit (its compiled ActionBarContent and IxdaRoComposable classes are another
// version's).

/** The report form's top bar: back ([onBackClick]), the title and Create ([onCreateClick]). */
@Composable
fun ActionBarContent(onBackClick: () -> Unit, onCreateClick: () -> Unit) {
    // Both buttons only call their callbacks. Create is a text action in the actions slot, and the
    // back icon carries a content description.
    TopAppBar(
        title = { Text(stringResource(R.string.create_incident_title_action)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.incident_details_back)) }
        },
        actions = { TextButton(onClick = onCreateClick) { Text(stringResource(R.string.create_incident_create_action)) } },
    )
}

/**
 * The report form: what happened ([text], its first line the incident's name), the suggestions
 * taken from it, the priority, the location pin (the map picks another; its floor's name), the
 * categories, the mentions and the photos and videos (the incident camera adds them, each opens in
 * its editor). Each field opens its screen through the navigate callbacks; what was typed is kept
 * first (the mentions' first two arguments). The check that failed shows under its field.
 */
@Composable
fun IxdaRoComposable(
    paddingValues: PaddingValues,
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    state: IxdaRoState,
    onDeleteMedia: (LorneTixActionUIModel) -> Unit,
    navigateToMedia: (Screen, String) -> Unit,
    @Suppress("UNUSED_PARAMETER") theme: Theme,
    navigateToMapView: (Screen) -> Unit,
    onRemoveMapFloor: () -> Unit,
    onSuggestionSelected: (IxdaRoSuggestionUIModel) -> Unit,
    onPrioritySelected: (IncidentPriority) -> Unit,
    navigateToMentions: (String, String, Screen) -> Unit,
    navigateToCategories: (Screen) -> Unit,
    navigateToCamera: (Screen) -> Unit,
) {
    // The reporter is the signed-in user (the session's user id).
    val reporter = koinInject<AppPreferences>().getCurrentUserId()
    // The scaffold's paddingValues are applied first so the form clears its bars. The scroll
    // follows, and the inner 16 dp padding scrolls with the content.
    Column(Modifier.padding(paddingValues).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The single field holds the whole text and is marked by NO_NAME, so the name check is
        // tied to this text.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            label = { Text(stringResource(R.string.create_incident_description)) },
            isError = IxdaRoViewModel.IxdaRoError.NO_NAME in state.chips,
            modifier = Modifier.fillMaxWidth(),
        )
        // Shown under the field with the same NO_NAME test that marks its outline.
        if (IxdaRoViewModel.IxdaRoError.NO_NAME in state.chips) {
            Text(stringResource(R.string.incident_error_no_name), color = MaterialTheme.colors.error)
        }
        // No suggestions means no row and no 8 dp gap.
        if (state.suggestions.isNotEmpty()) {
            Row(Modifier.padding(top = 8.dp)) {
                // The label is "#" plus the name for a category, "@" plus the userId for a user,
                // and toString() otherwise.
                state.suggestions.forEach { suggestion ->
                    val label = when (suggestion) {
                        is CategorySuggestion -> "#" + suggestion.name
                        is UserSuggestion -> "@" + suggestion.user.userId
                        else -> suggestion.toString()
                    }
                    // A tap hands the suggestion unchanged to onSuggestionSelected.
                    Text(label, Modifier.clickable { onSuggestionSelected(suggestion) }.padding(end = 12.dp), color = MaterialTheme.colors.primary)
                }
            }
        }
        Text(stringResource(R.string.create_incident_priority), Modifier.padding(top = 16.dp))
        Row {
            // Each priority is paired with its string, so the order is LOW, MEDIUM, HIGH and
            // labels need no lookup function.
            listOf(IncidentPriority.LOW to R.string.incident_priority_low, IncidentPriority.MEDIUM to R.string.incident_priority_medium,
                IncidentPriority.HIGH to R.string.incident_priority_high).forEach { (priority, label) ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.selectable(selected = state.priority == priority, onClick = { onPrioritySelected(priority) }).padding(end = 8.dp),
                ) {
                    // Repeats the row's onClick, since the button takes its own touches.
                    RadioButton(selected = state.priority == priority, onClick = { onPrioritySelected(priority) })
                    Text(stringResource(label))
                }
            }
        }
        // Read once so the text, the map destination and the clear button all use the same
        // snapshot.
        val location = state.location
        // With a pin, the group name (if any) and coordinates to five decimals are joined by " ·
        // ". For 52.1, 4.2 with no group this gives "52.10000, 4.20000". The map destination gets
        // the current latitude, longitude and floor, and its last argument is true only when no
        // pin is set yet.
        ReportRow(
            label = stringResource(R.string.create_incident_location),
            value = location?.let { listOfNotNull(state.groupName, "%.5f, %.5f".format(it.latitude, it.longitude)).joinToString(" · ") }
                ?: stringResource(R.string.incident_error_no_location),
            isError = IxdaRoViewModel.IxdaRoError.NO_LOCATION in state.chips,
            onClick = { navigateToMapView(MapViewDestination(NavigationArgs.PinSelectionArgs(location?.latitude, location?.longitude, location?.floorId, false, location == null))) },
            onClear = if (location != null) onRemoveMapFloor else null,
        )
        // Shows only the count of chosen ids. A tap passes the current categoryIds to the
        // categories screen.
        ReportRow(
            label = stringResource(R.string.create_incident_categories),
            value = state.categoryIds.size.toString(),
            onClick = { navigateToCategories(DalviRoDestination(null, state.categoryIds, true, true, true)) },
        )
        // Users and groups are counted together, so 2 users and 1 group show "3". A tap passes the
        // current text, an empty string and a destination carrying the reporter and the current
        // mentions.
        ReportRow(
            label = stringResource(R.string.create_incident_mentions),
            value = (state.mentionUserIds.size + state.mentionGroupIds.size).toString(),
            onClick = { navigateToMentions(text.text, "", MelnoZoDestination("", reporter, state.mentionUserIds, state.mentionGroupIds, emptySet(), false)) },
        )
        // The camera gets the slots left, MAX_MEDIA minus the current count. With 3 items it may
        // add 7, and at 10 it gets 0.
        ReportRow(
            label = stringResource(R.string.create_incident_media),
            value = state.media.size.toString(),
            onClick = { navigateToCamera(LorneTixCameraDestination(MAX_MEDIA - state.media.size, null, null, "")) },
        )
        // One row per media item, in state order.
        state.media.forEach { media ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name fills the row, and a tap opens that item in its editor along with its
                // contentId.
                Text(media.contentName, Modifier.weight(1f).clickable { navigateToMedia(LorneTixEditorDestination.of(media), media.contentId) })
                // Removes only this item, through onDeleteMedia.
                IconButton(onClick = { onDeleteMedia(media) }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
    }
}

/** Most photos and videos a report carries (the camera is given the slots left). */
private const val MAX_MEDIA = 10

/**
 * A row with its label over its value. The whole row is tappable, the value turns red with
 * isError, and a clear icon appears only when onClear is given.
 */
@Composable
private fun ReportRow(label: String, value: String, onClick: () -> Unit, isError: Boolean = false, onClear: (() -> Unit)? = null) {
    // clickable precedes the top padding, so the 12 dp gap above the text also takes taps.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(top = 12.dp)) {
        Column(Modifier.weight(1f)) {
            Text(label)
            Text(value, color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onSurface)
        }
        // The icon consumes its own click, so clearing does not also open the row's screen.
        if (onClear != null) IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}
