package theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape

/** Renamed name (see stubs/NAMES.md): the app's button shape (app.theme.AppShapes.buttonShape: the small shape) on Material 2's shapes. */
val Shapes.buttonShape: Shape get() = small

/** The same shape, called as a function (accounts.ui.AccountsCard). */
fun Shapes.buttonShape(): Shape = small
