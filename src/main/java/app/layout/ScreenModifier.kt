package app.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * The modifier of a whole screen's scaffold: the screen fills the window the tab gives it.
 * [spacing] is the screens' content spacing in dp, which their own paddings apply.
 */
fun screenModifier(@Suppress("UNUSED_PARAMETER") spacing: Int, modifier: Modifier): Modifier = modifier.fillMaxSize()
