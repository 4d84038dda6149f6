/*
 * Builds the password editing pieces of the user detail screen. PasswordField keeps its own copy
 * of the typed text and reports each edit through onPasswordChanged. It turns a non-empty
 * constraint error set into one message for the text field. When the password is generated, it
 * shows the current text again in FieldHint below. PasswordCard is a separate read-only pill that
 * shows a password with a key icon, colored by whether it was generated.
 */
package admin.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.R
import app.theme.highlightBackground
import app.theme.mutedBackground
import app.theme.subtleContent
import app.ui.AppTextField

import com.google.common.collect.q_2

/**
 * Pill-shaped surface showing a password next to a key icon.
 */
@Composable
internal fun PasswordCard(
    password: String,
    isGenerated: Boolean,
    modifier: Modifier = Modifier,
) {
    // CornerSize(50) is a percentage, so the corners round to half the height and the surface
    // reads as a pill at any size.
    Surface(
        modifier = modifier.r(),
        shape = MaterialTheme.shapes.a.copy(CornerSize(50)),
        color =
            if (isGenerated) {
                // Generated and typed passwords differ only in color: this background and the icon
                // and text tints below all switch on isGenerated.
                MaterialTheme.colors.highlightBackground
            } else {
                MaterialTheme.colors.mutedBackground
            },
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_key),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint =
                    if (isGenerated) {
                        MaterialTheme.colors.e()
                    } else {
                        MaterialTheme.colors.subtleContent
                    },
            )
            // weight(1f, fill = false) lets the text take at most the space left after the icon
            // without stretching short passwords. With softWrap off and a single line, long values
            // end in an ellipsis.
            Text(
                text = password,
                modifier = Modifier.padding(start = 4.dp).weight(1f, fill = false),
                color =
                    if (isGenerated) {
                        MaterialTheme.colors.e()
                    } else {
                        MaterialTheme.colors.subtleContent
                    },
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.l,
            )
        }
    }
}

/**
 * Flow layout shown below the password field for a generated password.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FieldHint(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Fills the width with 24dp side insets and 4dp on top; FlowRow wraps children onto new lines
    // with 4dp gaps both ways.
    FlowRow(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 4.dp, end = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = text)
    }
}

/**
 * Password input field with validation.
 */
@Composable
internal fun PasswordField(
    value: String,
    errors: q_2<*>,
    isGenerated: Boolean,
    onPasswordChanged: (String) -> Unit,
    modifier: Modifier,
) {
    // The local text is seeded from value only on the first composition, because remember has no
    // key. After that, edits update it directly so the field shows typing at once.
    var text by remember { mutableStateOf(value) }
    Column(modifier = modifier) {
        // Null when errors is empty or holds none of the listed constraints. Otherwise it is the
        // message for the first match in this order, so when several errors are present only the
        // highest-listed one is shown.
        val violations =
            if (errors.isEmpty()) {
                null
            } else {
                when {
                    errors.contains(EqualConstraint) -> stringResource(R.string.actions_copy)
                    errors.contains(RegexConstraint) -> stringResource(R.string.action_reset)
                    errors.contains(PropertyConstraint) -> stringResource(R.string.property_constraint)
                    errors.contains(NotEqualConstraint) -> stringResource(R.string.action_ok)
                    errors.contains(NullptrConstraint) -> stringResource(R.string.actions_edit)
                    errors.contains(JavaTypeConstraint) -> stringResource(R.string.action_add)
                    errors.contains(IfConstraint) -> stringResource(R.string.action_remove)
                    else -> null
                }
            }
        // The callback runs before the local text is set. The field gets a maxLength of 60, and an
        // empty errorMessage when there is no violation.
        AppTextField(
            value = text,
            label = stringResource(R.string.field_password),
            onValueChange = { onPasswordChanged(it); text = it },
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 4.dp),
            maxLength = 60,
            isError = violations != null,
            errorMessage = violations ?: "",
        )
        // The hint repeats the local text rather than value, so it follows what is typed even
        // before the parent passes a new value.
        if (isGenerated) {
            FieldHint(text = text)
        }
    }
}
