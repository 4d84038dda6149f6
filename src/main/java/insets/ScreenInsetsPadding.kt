package insets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A whole screen's modifier kept clear of the system bars (the on-site task search). */
@Composable
fun Modifier.screenPadding(): Modifier = screenInsetsPadding()
