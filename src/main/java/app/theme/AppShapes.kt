package app.theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape

/** The theme's shapes of text fields and buttons: both the small shape. */
object AppShapes {
    fun textFieldShape(shapes: Shapes): Shape = shapes.small
    fun buttonShape(shapes: Shapes): Shape = shapes.small
}
