package layout

import androidx.compose.ui.Modifier

/** The modifier of a whole screen, as the edit-group screen names it (app.layout.screenModifier). */
fun screenModifier(spacing: Int, modifier: Modifier): Modifier = app.layout.screenModifier(spacing, modifier)
