package insets

import androidx.compose.ui.Modifier

/** The screens' padding (app.ui.lambdas.screenPadding) under the name the timeline screens import. */
fun screenPadding(spacing: Int, modifier: Modifier): Modifier = app.ui.lambdas.screenPadding(spacing, modifier)
