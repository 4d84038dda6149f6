/*
 * Shows a string resource in upper case, using Kotlin's locale-invariant uppercase(), centered
 * with 4dp padding. AccountsCard uses it as its button label.
 */
package accounts.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun UppercaseButtonLabel(labelRes: Int) {
    Text(
        stringResource(labelRes).uppercase(),
        Modifier.padding(4.dp),
        textAlign = TextAlign.Center
    )
}
