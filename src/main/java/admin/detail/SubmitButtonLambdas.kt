/*
 * Provides shared content lambdas for a save button: an upper-cased, centered save label and a
 * save icon tinted from the theme.
 */
package admin.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.R

import java.util.Locale

internal object SubmitButtonLambdas {
    /**
     * Locale.ROOT keeps the upper-casing the same whatever the device locale is, and JvmField
     * exposes the lambda as a plain static field.
     */
    @kotlin.jvm.JvmField
    val submitButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_save).uppercase(Locale.ROOT),
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * contentDescription is null, so accessibility services skip the icon and rely on the label
     * beside it.
     */
    @kotlin.jvm.JvmField
    val submitButtonIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_save),
            contentDescription = null,
            tint = MaterialTheme.colors.g(),
        )
    }
}
