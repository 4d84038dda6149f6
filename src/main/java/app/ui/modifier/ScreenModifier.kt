package app.ui.modifier

import androidx.compose.ui.Modifier

/** A whole screen's scaffold modifier as the screens of this package import it (app.layout's). */
fun screenModifier(spacing: Int, modifier: Modifier): Modifier = app.layout.screenModifier(spacing, modifier)
