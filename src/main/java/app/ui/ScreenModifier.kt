package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen's root modifier: the whole screen, with [padding] dp around its content. */
fun screenModifier(padding: Int, modifier: Modifier = Modifier): Modifier =
    modifier.fillMaxSize().padding(padding.dp)
