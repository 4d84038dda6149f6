package app.common

import androidx.compose.ui.Modifier

/** The screen's padding as the other screens lay it out (insets.screenPadding); the third argument is unused by the form page. */
fun screenPadding(spacing: Int, modifier: Modifier, @Suppress("UNUSED_PARAMETER") padding: Any?): Modifier = insets.screenPadding(spacing, modifier)
