/*
 * Renders a text field for one form item, filled from the first entry of state.translations in
 * translated or untranslated form according to showTranslation. Whenever that resolved text
 * changes, the editable value is replaced by it and reported through onValueChanged with the item
 * id, so the caller learns of the new text without any typing. Each keystroke is reported the same
 * way. The header shows the item title coloured by status. Only when the first translation is
 * marked translated, it also shows an icon that calls onToggleTranslation with the id. Which text
 * shows still depends only on the showTranslation the caller passes in.
 */
@file:JvmName("TranslatableWidgetField")

package app.forms.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.form.ComposeState
import net.cylerel.app.R
import net.cylerel.app.core.enums.WidgetStatus
import theme.contentColor
import theme.textFieldShape

@Composable
fun RenderTranslatableField(
    state: ComposeState,
    showTranslation: Boolean,
    onValueChanged: (String, String) -> Unit,
    onToggleTranslation: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The key is read during composition, so a different first translation object replaces the
    // holder; with no translations it holds null and the field starts empty.
    val translatedValue = remember(state.translations.firstOrNull()) {
        derivedStateOf { state.translations.firstOrNull() }
    }

    val originalValue = remember(state.title.resolve(true)) {
        derivedStateOf { state.title.resolve(true) }
    }

    // Keyed on the resolved text, so switching showTranslation or receiving a new translation
    // yields a fresh state seeded with that text and discards what the user typed; for example,
    // after typing "abc" and toggling, the field shows the other resolved text.
    val value = remember(translatedValue.value?.resolve(showTranslation)) {
        mutableStateOf(translatedValue.value?.resolve(showTranslation) ?: "")
    }

    val error = remember { mutableStateOf(false) }

    // Runs on first composition and on each change of the same key, so the caller's stored value
    // is set to the displayed text, including "" when no translation exists.
    LaunchedEffect(translatedValue.value?.resolve(showTranslation)) {
        value.value = translatedValue.value?.resolve(showTranslation) ?: ""
        onValueChanged(state.id, value.value)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.i(), RectangleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Header row with label and translation indicator
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Required items format the title into a string resource and parse the result as HTML,
            // so markup in that resource is rendered; whitespace-only titles become empty.
            Text(
                text = if (state.isRequired)
                    AnnotatedString.fromHtml(stringResource(R.string.required_field, originalValue.value.ifBlank { "" }))
                else buildAnnotatedString { append(originalValue.value.ifBlank { "" }) },
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f),
                color = when (state.status) {
                    WidgetStatus.COMPLETED, WidgetStatus.DISABLED -> MaterialTheme.colorScheme.contentColor
                    WidgetStatus.INPUT_ERROR -> MaterialTheme.colorScheme.b()
                    else -> MaterialTheme.colorScheme.f()
                },
                style = MaterialTheme.typography.i,
            )

            // Translation indicator with toggle
            if (translatedValue.value?.isTranslated == true) {
                // The tint shows whether the translated text is currently displayed; the click
                // only reports the id and changes nothing locally.
                Icon(
                    painter = painterResource(2131231204),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            onToggleTranslation(state.id)
                        }
                        .padding(horizontal = 4.dp)
                        .size(24.dp),
                    tint = if (showTranslation)
                        MaterialTheme.colorScheme.contentColor
                    else
                        MaterialTheme.colorScheme.g()
                )
            }
        }

        // Editable only while status is neither DISABLED nor COMPLETED; INPUT_ERROR shows error
        // styling but still accepts input.
        OutlinedTextField(
            value = value.value,
            onValueChange = {
                value.value = it
                onValueChanged(state.id, it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // error is true whenever the field is unfocused, not when the input is
                    // invalid; it only controls the label below.
                    error.value = !it.isFocused
                },
            enabled = state.status != WidgetStatus.DISABLED && state.status != WidgetStatus.COMPLETED,
            readOnly = false,
            textStyle = MaterialTheme.typography.i,
            label = {
                if (error.value && value.value.isEmpty()) {
                    // The title appears as a label only while the field is unfocused and empty, so
                    // it acts as a placeholder.
                    Text(text = state.title.resolve(true))
                }
            },
            isError = state.status == WidgetStatus.INPUT_ERROR,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.None
            ),
            shape = MaterialTheme.shapes.textFieldShape,
            colors = TextFieldDefaults.colors(
                focusedTextColor = when (state.status) {
                    WidgetStatus.DISABLED, WidgetStatus.COMPLETED -> MaterialTheme.colorScheme.contentColor
                    else -> MaterialTheme.colorScheme.f()
                },
                unfocusedTextColor = MaterialTheme.colorScheme.contentColor
            )
        )

        // Character counter
        if (value.value.length >= 1024) {
            // Appears once the text reaches 1024 characters and always shows the fixed text
            // "1024"; no length limit is applied here, so longer text is still kept and reported.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.weight(1f))
                Text(
                    text = "1024",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .wrapContentWidth(),
                    color = MaterialTheme.colorScheme.contentColor,
                    style = MaterialTheme.typography.l
                )
            }
        }
    }
}
