// Hand-on for the renamed `app.ui.layout.screenModifier(padding, modifier, null)` (the search
// screen's call with a trailing unused slot): the app's own app.ui.screenModifier.
package app.ui.layout

import androidx.compose.ui.Modifier

fun screenModifier(padding: Int, modifier: Modifier, @Suppress("UNUSED_PARAMETER") unused: Any?): Modifier =
    app.ui.screenModifier(padding, modifier)
