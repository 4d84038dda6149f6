package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The modifier of a whole screen as the group details call it (a spacing, the caller's modifier, an unused slot). */
fun screenModifier(@Suppress("UNUSED_PARAMETER") spacing: Dp, modifier: Modifier, @Suppress("UNUSED_PARAMETER") unused: Any?): Modifier =
    modifier.display()

/** The modifier of a whole screen as the edit-beacon screen calls it. */
fun Modifier.screenModifier(): Modifier = display()
