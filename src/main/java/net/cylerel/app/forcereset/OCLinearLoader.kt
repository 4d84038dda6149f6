package net.cylerel.app.forcereset

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The forced-reset screen's loader: an indeterminate linear progress bar. */
@Composable
fun OCLinearLoader(modifier: Modifier = Modifier) {
    LinearProgressIndicator(modifier = modifier)
}
