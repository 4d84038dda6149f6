package app.theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape

/** The theme's shapes of text fields and buttons: both the small shape. */
object AppShapes {
    fun textFieldShape(shapes: Shapes): Shape = shapes.small
    fun buttonShape(shapes: Shapes): Shape = shapes.small
}

/** The theme's shape of chips (the task list's scheduled/smart toggles): fully rounded ends. */
val Shapes.chipShape: Shape get() = androidx.compose.foundation.shape.RoundedCornerShape(50)
