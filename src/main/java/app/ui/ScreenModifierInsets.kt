package app.ui

import androidx.compose.ui.Modifier

/** The screen root modifier as DeviceStateScreens calls it (a third argument, always null there). */
fun screenModifier(padding: Int, modifier: Modifier, @Suppress("UNUSED_PARAMETER") insets: Any?): Modifier =
    screenModifier(padding, modifier)
