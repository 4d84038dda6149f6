package styles

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import app.theme.AppShapes

/** The app's button shape (AppShapes.buttonShape) read from the theme's shapes. */
val Shapes.buttonShape: Shape get() = AppShapes.buttonShape(this)
