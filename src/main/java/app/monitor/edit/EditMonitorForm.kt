/*
 * Renders the edit-monitor card. The name, description and location parameters seed three
 * remembered MutableStates. MonitorDetailsFields edits these states directly and also reports each
 * change through the matching callback.
 */
package app.monitor.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.google.common.collect.q_2

@Composable
internal fun EditMonitorForm(
    name: String,
    description: String,
    location: String,
    errorList: q_2<ThemeErrorFactory>,
    onNameChanged: (String) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onLocationChanged: (String) -> Unit,
    modifier: Modifier
) {
    // remember has no keys, so only the first name value is kept. Later changes to the name
    // parameter don't reset the field, and after the first composition the state decides what is
    // shown.
    val nameState = remember { mutableStateOf(value = name) }
    val descriptionState = remember { mutableStateOf(value = description) }
    val locationState = remember { mutableStateOf(value = location) }

    // Read here in composable scope and passed down so each field's Next key can move focus to the
    // following field.
    val focusManager = LocalFocusManager.current
    // The card title comes from edit_monitor_title, and its body is the three detail fields.
    AdminItemDetailCard(
        modifier = modifier,
        title = stringResource(id = R.string.edit_monitor_title),
        content = {
            MonitorDetailsFields(
                errorList = errorList,
                focusManager = focusManager,
                onNameChanged = onNameChanged,
                onDescriptionChanged = onDescriptionChanged,
                onLocationChanged = onLocationChanged,
                name = nameState,
                description = descriptionState,
                location = locationState
            )
        }
    )
}
