/*
 * Lays out three text fields for name, description and location. Each shows the value of its
 * MutableState and writes edits back to that state before calling the matching change callback.
 * Only the name field can be flagged, when errorList contains
 * ContentDataSourceContract.INVALID_NAME. Each field's Next key moves focus down, so the keyboard
 * steps through the fields in order. The description field gets the same write-then-forward step
 * from an EditMonitorCallback of kind 0.
 */
package app.monitor.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.google.common.collect.q_2

// Name, description and location inputs of the edit monitor card.
@Composable
internal fun ColumnScope.MonitorDetailsFields(
    errorList: q_2<ThemeErrorFactory>,
    focusManager: FocusManager,
    onNameChanged: (String) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onLocationChanged: (String) -> Unit,
    name: MutableState<String>,
    description: MutableState<String>,
    location: MutableState<String>
) {
    // Reading .value during composition makes this composable recompose when the state changes.
    val nameValue = name.value
    val nameHint = stringResource(id = R.string.monitor_name_hint)

    // One modifier value is shared by all three fields, so they get the same width and padding.
    val composableModifier =
        Modifier.fillMaxWidth(1.0f).padding(horizontal = 16.0.dp, vertical = 8.0.dp)

    // Only INVALID_NAME is checked here. Other entries in errorList don't mark any field.
    val containError = errorList.contains(ContentDataSourceContract.INVALID_NAME)

    // The error text is passed whether or not containError is true. isError carries whether it
    // applies.
    val errorStringId =
        stringResource(id = R.string.monitor_name_length_error)

    val descriptionValue = description.value
    val descriptionHint =
        stringResource(id = R.string.monitor_description_hint)

    val locationValue = location.value
    val locationHint =
        stringResource(id = R.string.monitor_location_hint)

    // Writes the new text into name first, so the field shows it on recomposition, then reports it
    // to onNameChanged.
    BaseMonitorField(
        value = nameValue,
        label = nameHint,
        modifier = composableModifier,
        isError = containError,
        errorText = errorStringId,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        keyboardActions = rememberKeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        onValueChange = { value ->
            name.value = value
            onNameChanged(value)
        }
    )
    BaseMonitorField(
        value = descriptionValue,
        label = descriptionHint,
        modifier = composableModifier,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        keyboardActions = rememberKeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        onValueChange = remember(onDescriptionChanged) {
            // remember keyed on onDescriptionChanged keeps one callback object across
            // recompositions and builds a new one only when that callback changes.
            EditMonitorCallback(0, onDescriptionChanged, description)
        }
    )
    // Same pattern as the name field, but with no error state.
    BaseMonitorField(
        value = locationValue,
        label = locationHint,
        modifier = composableModifier,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        keyboardActions = rememberKeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        onValueChange = { value ->
            location.value = value
            onLocationChanged(value)
        }
    )
}
