package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The background of a list item's card (an avatar's circle): the surface colour. */
fun Colors.listItem(): Color = surface
