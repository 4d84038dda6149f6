package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Button label slots for dialogs; uppercase() applies invariant-locale rules, not the device
 * locale, to the translated text.
 */
object DialogButtonSlots {
    val primaryLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951702).uppercase(), color = MaterialTheme.colors.secondary)
    }

    val secondaryLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951657).uppercase(), color = MaterialTheme.colors.secondary)
    }
}
