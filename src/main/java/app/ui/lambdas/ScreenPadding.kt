package app.ui.lambdas

import androidx.compose.ui.Modifier

/** A screen's outer modifier (the comment writer's scaffold): the layout one, filling the screen. */
fun screenPadding(spacing: Int, modifier: Modifier): Modifier = app.layout.screenModifier(spacing, modifier)
