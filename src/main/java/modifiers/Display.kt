package modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** The modifier of a whole screen: it takes the window its navigator gives it. */
fun Modifier.display(): Modifier = fillMaxSize()

/** The modifier of a whole screen (a search screen's scaffold): the whole window, as [display]. */
fun Modifier.applyScreenDefaults(): Modifier = display()
