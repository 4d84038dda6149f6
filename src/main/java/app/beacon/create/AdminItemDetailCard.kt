/*
 * Renders an editable card for a beacon's title and note, with an optional image preview and a
 * button that asks the caller to set the image. Each text field shows its own remembered state,
 * seeded once from the title or note passed in. A TitleInputChangeHandler writes each keystroke
 * into that state and then forwards it to the caller's callback. The image appears only when a
 * usable URL is given, and the button only reports the tap.
 */
package app.beacon.create

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.html.AdminItemDetailCard
import app.html.HtmlTextField
import java.util.Locale

@Composable
fun BeaconDetailCard(
    title: String,
    note: String,
    imageUrl: String?,
    enabled: Boolean,
    onTitleInputChanged: (String) -> Unit,
    onSensorNoteChanged: (String) -> Unit,
    onSetImageTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The remember call has no keys, so the field keeps the first title it saw; a different title
    // passed in on recomposition does not replace what the user is typing.
    val value = remember {
        mutableStateOf(title)
    }
    val fieldValue = remember {
        mutableStateOf(note)
    }
    AdminItemDetailCard(
        modifier = modifier,
        title = stringResource(R.string.item_detail_header)
    ) {
        // The title field capitalises words and moves focus onward on the IME action, with a
        // maxLength of 255 handed to HtmlTextField.
        HtmlTextField(
            enabled = enabled,
            label = stringResource(R.string.item_detail_navigation_title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = stringResource(R.string.item_detail_navigation_placeholder),
            value = value.value,
            maxLength = 255,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            onValueChange = remember(onTitleInputChanged) {
                TitleInputChangeHandler(onTitleInputChanged, value)
            }
        )

        HtmlTextField(
            enabled = enabled,
            label = stringResource(R.string.item_detail_note_label),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            value = fieldValue.value,
            maxLength = 255,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next
            ),
            onValueChange = remember(onSensorNoteChanged) {
                // The same handler class serves the note field, here bound to the note state and
                // onSensorNoteChanged.
                TitleInputChangeHandler(onSensorNoteChanged, fieldValue)
            }
        )

        // A null, empty or whitespace-only URL such as "  " skips the preview entirely.
        if (imageUrl != null && !imageUrl.isBlank()) {
            asyncImage(
                imageUrl,
                modifier = Modifier.size(200.dp),
                alignment = Alignment.Center,
                crossfade = true,
                clip = true
            )
        }
        // The tap only calls onSetImageTapped; picking and applying the image happen elsewhere,
        // and the label is uppercased with the device's default locale.
        TextButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = { onSetImageTapped() },
            border = BorderStroke(1.dp, MaterialTheme.colors.primary)
        ) {
            Text(
                style = TextButtonHolder.textButton,
                text = stringResource(R.string.item_detail_instruction).uppercase(Locale.getDefault())
            )
        }
    }
}
