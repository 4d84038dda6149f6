package app.ui.insets

import androidx.compose.ui.Modifier

/** A search screen's outer padding, as the sensor search calls it. */
fun Modifier.screenPadding(): Modifier = app.layout.screenModifier(0, this)
