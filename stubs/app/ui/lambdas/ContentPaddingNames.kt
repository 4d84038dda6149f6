package app.ui.lambdas

import androidx.compose.ui.Modifier
import app.ui.screenModifier

/** Renamed name (see stubs/NAMES.md): a screen's modifier (app.ui.screenModifier), as EditUserScreen names it. */
fun contentPadding(padding: Int, modifier: Modifier = Modifier): Modifier = screenModifier(padding, modifier)

/** The same screen modifier under the name the mentions screen calls it by (ContentPadding(16, modifier)). */
fun ContentPadding(padding: Int, modifier: Modifier): Modifier = screenModifier(padding, modifier)
