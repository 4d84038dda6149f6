/*
 * Holds a shared composable content lambda for a cancel button: the cancel string upper-cased,
 * padded 4dp and centered.
 */
package admin.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.R

import java.util.Locale

internal object CancelButtonLambdas {
    /**
     * Locale.ROOT keeps the upper-casing the same whatever the device locale is, and JvmField
     * exposes the lambda as a plain static field.
     */
    @kotlin.jvm.JvmField
    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_cancel).uppercase(Locale.ROOT),
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center,
        )
    }
}
