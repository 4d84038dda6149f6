package app.theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape

/** The theme's button shape as the reply templates' footer reads it (`MaterialTheme.shapes.buttonShape()`). */
fun Shapes.buttonShape(): Shape = AppShapes.buttonShape(this)
