package app.ui.modifier

import androidx.compose.ui.Modifier

/** The screen's padding as edit monitor's scaffold calls it, with no extra spacing. */
fun Modifier.screenPadding(): Modifier = screenModifier(0, this)
