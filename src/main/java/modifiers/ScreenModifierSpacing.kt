package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The same screen modifier, its spacing given in dp as a number (TasksFilterScreen). */
fun screenModifier(spacing: Int, modifier: Modifier, unused: Any?): Modifier =
    screenModifier(spacing.dp, modifier, unused)
