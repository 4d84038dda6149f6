package app.ui

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/** The text fields of the decompiled screens, which call them with their composer. */
object TextInputFields {

    /**
     * An outlined field for [value] with the label [label]: at most [maxLength] characters (longer
     * input is cut there) shown on up to [maxLines] lines; [singleLine], [readOnly] and [isError] as
     * a text field takes them (the three slots between them are left empty).
     */
    @JvmStatic
    fun textInputField(
        value: TextFieldValue,
        label: String,
        modifier: Modifier,
        maxLength: Int,
        maxLines: Int,
        singleLine: Boolean,
        readOnly: Boolean,
        leadingIcon: Any?,
        trailingIcon: Any?,
        placeholder: Any?,
        isError: Boolean,
        onValueChange: (TextFieldValue) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(if (it.text.length > maxLength) it.copy(text = it.text.take(maxLength)) else it) },
                label = { Text(label) },
                modifier = modifier,
                maxLines = maxLines,
                singleLine = singleLine,
                readOnly = readOnly,
                isError = isError,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (field as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
