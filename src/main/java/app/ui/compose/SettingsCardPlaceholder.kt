package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The row a paged list shows for an entry not loaded yet, as the profile's timeline calls it (with
 * no modifier of its own): an empty row of a list row's height.
 */
@Composable
fun SettingsCard(modifier: Modifier?) {
    Spacer((modifier ?: Modifier).fillMaxWidth().height(48.dp))
}
