/*
 * Renders a user detail card body: five text fields, an optional image and a submit button, in a
 * column. The kinds in types decide which of the serial, PIN, note and detail fields are
 * read-only. The label field is never read-only. Each field reads its own caller-held MutableState
 * and, on edit, stores the text there before calling its callback. The serial field does this
 * through ValueChangeHandler variant 0, the others through inline lambdas. The first four fields
 * call resolver.moveToNext on the IME Next action.
 */
package admin.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.worker.AbstractWorkerFactory
import com.google.common.collect.q_2

/**
 * Implements the composable ColumnScope content type. Despite its name, errorText is used as the
 * image source shown above the submit button, not as field error text.
 */
class UserDetailCardContent(
    private val types: q_2<AbstractWorkerFactory>,
    private val resolver: ItemResolver,
    private val onSerialChanged: (String) -> Unit,
    private val onPinChanged: (String) -> Unit,
    private val onLabelChanged: (String) -> Unit,
    private val onNoteChanged: (String) -> Unit,
    private val onExtraChanged: (String) -> Unit,
    private val errorText: String?,
    private val onSubmit: () -> Unit,
    private val serialState: MutableState<String>,
    private val pinState: MutableState<String>,
    private val labelState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val detailState: MutableState<String>
) : @Composable ColumnScope.() -> Unit {

    /**
     * The scope argument is not used; every child is emitted in the fixed order serial, PIN,
     * label, note, detail, image, button.
     */
    @Composable
    override fun invoke(
        scope: ColumnScope
    ) {
        val serial = serialState.value
        // The serial field locks when types contains ComposeItemKind. Its error string is passed
        // on every composition, whatever types holds.
        HtmlTextField(
            value = serial,
            hint = stringResource(R.string.badgeNumber),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
            enabled = true,
            readOnly = types.contains(ComposeItemKind),
            errorText = stringResource(R.string.badgeNumberError),
            keyboardStyle = KeyboardOptions(
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.Words,
            ),
            keyboardActions = rememberImeActions(onNext = { resolver.moveToNext() }),
            showPasswordButton = false,
            onValueChange = ValueChangeHandler(onSerialChanged, serialState, 0),
        )

        val pin = pinState.value
        // The PIN field locks when types contains AdminItemKindPinNumber. Like the serial field,
        // it uses word capitalization and the Next action.
        HtmlTextField(
            value = pin,
            hint = stringResource(R.string.pinNumber),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
            enabled = true,
            readOnly = types.contains(AdminItemKindPinNumber),
            errorText = stringResource(R.string.pinNumberError),
            keyboardStyle = KeyboardOptions(
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.Words,
            ),
            keyboardActions = rememberImeActions(onNext = { resolver.moveToNext() }),
            showPasswordButton = false,
            onValueChange = {
                pinState.value = it
                onPinChanged(it)
            },
        )

        val label = labelState.value
        // The label field is always editable and gets null error text, so no kind in types affects
        // it.
        HtmlTextField(
            value = label,
            hint = stringResource(R.string.labelHint),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
            enabled = true,
            readOnly = false,
            errorText = null,
            keyboardStyle = KeyboardOptions(
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.Words,
            ),
            keyboardActions = rememberImeActions(onNext = { resolver.moveToNext() }),
            showPasswordButton = false,
            onValueChange = {
                labelState.value = it
                onLabelChanged(it)
            },
        )

        val note = noteState.value
        // The note field uses the phone keyboard and locks when types contains TagSetupEffect.
        HtmlTextField(
            value = note,
            hint = stringResource(R.string.commentWithDots),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
            enabled = true,
            readOnly = types.contains(TagSetupEffect),
            errorText = stringResource(R.string.commentError),
            keyboardStyle = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = rememberImeActions(onNext = { resolver.moveToNext() }),
            showPasswordButton = false,
            onValueChange = {
                noteState.value = it
                onNoteChanged(it)
            },
        )

        val detail = detailState.value
        // The detail field uses the email keyboard and sets no IME action or keyboard actions, so
        // Next focus movement stops at the note field.
        HtmlTextField(
            value = detail,
            hint = stringResource(R.string.detailHint),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
            enabled = true,
            readOnly = types.contains(HideCommentRef),
            errorText = stringResource(R.string.detailError),
            keyboardStyle = KeyboardOptions(
                keyboardType = KeyboardType.Email,
            ),
            onValueChange = {
                detailState.value = it
                onExtraChanged(it)
            },
            showPasswordButton = false,
        )

        // The image is shown only when errorText is non-null: 200 dp wide, scaled with Fit,
        // crossfading and cached. A null leaves neither image nor space.
        val error = errorText
        if (error != null) {
            AsyncImageView(
                source = error,
                modifier = Modifier.width(200.dp),
                contentScale = ContentScale.Fit,
                crossfade = true,
                useCache = true,
            )
        }

        // onSubmit is passed straight through, so a tap calls it with no field values; the caller
        // reads them from its own states or callbacks.
        ButtonStyles(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            containerColor = ThemeColors.buttonColors(LocalColors.current),
            content = submitButtonContent,
        )
    }
}
