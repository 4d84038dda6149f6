/*
 * Draws the incident report form in Compose and sends every interaction back out through
 * callbacks, keeping none of the form's data itself. It reads everything from IxdaRoViewState and
 * from the name and description values its caller owns. Edits, priority, suggestions and media
 * deletion go to the on* callbacks, while the location, categories, mentions and media rows open
 * other screens through the navigate* callbacks, several of which carry an IxdaRoArgs snapshot of
 * the current input. FormRow draws those tappable rows, and priorityText and suggestionText turn
 * values into labels.
 */
package app.incidents.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import net.cylerel.app.R
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionUIModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/** Back from the form: with unsaved input it asks first (the exit dialog), else it leaves. */
fun IxdaRoContentDismiss(hasData: Boolean, navigateBack: () -> Unit, setShowExitDialog: (Boolean) -> Unit) {
    // With hasData true, only the exit dialog is opened and navigateBack is not called here, so
    // leaving is left to whatever that dialog does next.
    if (hasData) setShowExitDialog(true) else navigateBack()
}

/** A screen's top bar: the title, back (unless it is a tab's root) and the screen's actions. */
@Composable
fun ReTopAppBar(
    scrollBehavior: Any?,
    isRootScreen: Boolean,
    title: String,
    onBackPressed: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    // When isRootScreen is true the navigationIcon slot is null, so no back button is drawn and
    // onBackPressed cannot be reached from this bar.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = if (isRootScreen) null else {
            { IconButton(onClick = onBackPressed) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } }
        },
        actions = actions,
    )
}

/**
 * The report form: name and description, priority, the location pin (with its map floor), the
 * categories, mentions and media, and the suggestions taken from what was typed. Field errors show
 * under their fields.
 */
@Composable
fun IxdaRoForm(
    name: TextFieldValue,
    onNameChange: (TextFieldValue) -> Unit,
    description: TextFieldValue,
    onDescriptionChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    state: IxdaRoViewState,
    theme: Theme,
    onRemoveMapFloor: () -> Unit,
    onDeleteMedia: (LorneTixActionUIModel) -> Unit,
    onSuggestionSelected: (IxdaRoSuggestionUIModel) -> Unit,
    onPrioritySelected: (IncidentPriority) -> Unit,
    navigateToMapView: (NavigationArgs.MapFloorArgs) -> Unit,
    navigateToCamera: (NavigationArgs.IxdaRoArgs) -> Unit,
    navigateToMentions: (NavigationArgs.IxdaRoArgs, NavigationArgs.MentionsArgs, String) -> Unit,
    navigateToCategories: (NavigationArgs.CategoriesArgs) -> Unit,
    navigateToMedia: (NavigationArgs.IxdaRoArgs, NavigationArgs.MediaPreviewArgs) -> Unit,
) {
    // What the other screens (camera, mentions, media) get to come back to this report.
    val args = NavigationArgs.IxdaRoArgs(
        state.returnIncidentUuid,
        name.text,
        description.text,
        state.selectedCategoryIds.orEmpty(),
        state.contents,
    )
    // Read once in composable scope and reused for the name error message below.
    val errorColor = MaterialTheme.colors.error
    // verticalScroll comes before padding, so the 16 dp inset sits inside the scrolling content
    // and scrolls with it.
    Column(modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The outline turns red only from state.errors, which the view model fills; the field does
        // no checking of its own.
        OutlinedTextField(
            value = name,
            onValueChange = onNameChange,
            label = { Text(stringResource(R.string.create_incident_name)) },
            isError = IxdaRoViewModel.IxdaRoError.NO_NAME in state.errors,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The same NO_NAME check drives the message, so the red outline and the text appear and
        // vanish together.
        if (IxdaRoViewModel.IxdaRoError.NO_NAME in state.errors) {
            Text(stringResource(R.string.incident_error_no_name), color = errorColor)
        }
        // The description has no error state, because no check in state.errors refers to it.
        OutlinedTextField(
            value = description,
            onValueChange = onDescriptionChange,
            label = { Text(stringResource(R.string.create_incident_description)) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        // With no suggestions, nothing is drawn at all, not even the 8 dp gap.
        if (state.suggestions.isNotEmpty()) {
            Row(modifier = Modifier.padding(top = 8.dp)) {
                // Each suggestion is a tappable text, and a tap hands the whole suggestion object
                // to onSuggestionSelected whatever its kind.
                state.suggestions.forEach { suggestion ->
                    Text(
                        text = suggestionText(suggestion),
                        modifier = Modifier.clickable { onSuggestionSelected(suggestion) }.padding(end = 12.dp),
                        color = MaterialTheme.colors.primary,
                    )
                }
            }
        }

        // Only three priorities are offered, in the fixed order LOW, MEDIUM, HIGH.
        Text(stringResource(R.string.create_incident_priority), modifier = Modifier.padding(top = 16.dp))
        Row {
            // Each option is marked when it equals state.priority, so at most one of the three is
            // marked.
            listOf(IncidentPriority.LOW, IncidentPriority.MEDIUM, IncidentPriority.HIGH).forEach { priority ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.selectable(selected = state.priority == priority, onClick = { onPrioritySelected(priority) })
                        .padding(end = 8.dp),
                ) {
                    // The button's own onClick repeats the row's, because the button handles its
                    // own touches and would otherwise not choose.
                    RadioButton(selected = state.priority == priority, onClick = { onPrioritySelected(priority) })
                    Text(priorityText(priority))
                }
            }
        }

        // Text shows only when location is set and hasLocation is true: the floor name, if any,
        // then coordinates to five decimals in the default locale, joined by " · ". For floor "B >
        // 2" at 52.123456, 4.5 that gives "B > 2 · 52.12346, 4.50000". Without a pin, the
        // no-location string shows. The clear button depends on location alone.
        FormRow(
            label = stringResource(R.string.create_incident_location),
            value = state.location?.takeIf { state.hasLocation }?.let { location ->
                listOfNotNull(state.currentMapFloorName, "%.5f, %.5f".format(location.latitude, location.longitude)).joinToString(" · ")
            } ?: stringResource(R.string.incident_error_no_location),
            isError = IxdaRoViewModel.IxdaRoError.NO_LOCATION in state.errors,
            onClick = { navigateToMapView(NavigationArgs.MapFloorArgs()) },
            onClear = if (state.location != null) onRemoveMapFloor else null,
        )
        // Selected names joined by ", ". When no names are known it falls back to the count of
        // selected ids, so "0" with none chosen.
        FormRow(
            label = stringResource(R.string.create_incident_categories),
            value = state.categoryNames.joinToString(", ").ifEmpty { state.selectedCategoryIds.orEmpty().size.toString() },
            onClick = { navigateToCategories(NavigationArgs.CategoriesArgs()) },
        )
        // The mention names, or else their count. A tap passes the args snapshot, default
        // MentionsArgs and the description as typed now.
        FormRow(
            label = stringResource(R.string.create_incident_mentions),
            value = state.mentionNamesText.ifEmpty { state.mentionCount.toString() },
            onClick = { navigateToMentions(args, NavigationArgs.MentionsArgs(), description.text) },
        )
        // A tap opens the camera with the args snapshot, so the typed input and media travel with
        // it.
        FormRow(
            label = stringResource(R.string.create_incident_media),
            value = state.contents.size.toString(),
            onClick = { navigateToCamera(args) },
        )
        // One row per media item, in the order of state.contents.
        state.contents.forEach { media ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the name fill the width and push the close button to the end;
                // tapping it previews that item by contentId.
                Text(
                    media.contentName,
                    modifier = Modifier.weight(1f).clickable { navigateToMedia(args, NavigationArgs.MediaPreviewArgs(media.contentId)) },
                )
                // Deletes only this item, through onDeleteMedia.
                IconButton(onClick = { onDeleteMedia(media) }) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
    }
}

/**
 * A row with its label above its value. The whole row is one tap target, the value turns red with
 * isError, and a clear icon appears only when onClear is given.
 */
@Composable
private fun FormRow(label: String, value: String, onClick: () -> Unit, isError: Boolean = false, onClear: (() -> Unit)? = null) {
    // clickable comes before padding, so the 12 dp gap above the text is part of the tap target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(top = 12.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(label)
            Text(value, color = if (isError) MaterialTheme.colors.error else MaterialTheme.colors.onSurface)
        }
        // IconButton takes its own clicks, so clearing does not also fire the row's onClick.
        if (onClear != null) {
            IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
    }
}

/**
 * HIGH and MEDIUM get their own strings, and every other value, LOW included, falls to the low
 * label.
 */
@Composable
private fun priorityText(priority: IncidentPriority): String = stringResource(
    when (priority) {
        IncidentPriority.HIGH -> R.string.incident_priority_high
        IncidentPriority.MEDIUM -> R.string.incident_priority_medium
        else -> R.string.incident_priority_low
    }
)

/**
 * A category becomes "#" plus its name, so "fire" gives "#fire". A user becomes "@" plus their
 * userId. Any other kind falls back to toString().
 */
private fun suggestionText(suggestion: IxdaRoSuggestionUIModel): String = when (suggestion) {
    is CategorySuggestion -> "#" + suggestion.name
    is UserSuggestion -> "@" + suggestion.user.userId
    else -> suggestion.toString()
}
