package modifiers

import androidx.compose.ui.Modifier

/** A screen's outer modifier (the recommended incidents' scaffold), as the layout's screen modifier. */
fun Modifier.screenPadding(spacing: Int): Modifier = app.layout.screenModifier(spacing, this)

/** The screen's padding as the search screens call it, with no extra spacing. */
fun Modifier.screenPadding(): Modifier = screenPadding(0)
