// Renamed name: layout.contentPadding is the app's app.ui.contentPadding (a screen's modifier kept
// clear of the system bars), as the incident reports screen imports it.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun contentPadding(sides: Int, modifier: Modifier, extra: PaddingValues?): Modifier = app.ui.contentPadding(sides, modifier, extra)
