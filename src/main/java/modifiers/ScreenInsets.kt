package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import insets.screenInsetsPadding

/** A whole screen's modifier kept clear of the system bars (the task search). */
@Composable
fun Modifier.screenInsets(): Modifier = screenInsetsPadding()
