package app.theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape

/** The theme's button shape as the reply templates' footer reads it (`MaterialTheme.shapes.buttonShape()`). */
fun Shapes.buttonShape(): Shape = AppShapes.buttonShape(this)

/** The same shape as a property, as the device state list's retry button reads it (`MaterialTheme.shapes.buttonShape`). */
val Shapes.buttonShape: Shape get() = AppShapes.buttonShape(this)
