package app.ui.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TriangleShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Triangle pointing right, with its tip at the middle of the right edge
        val path = Path().apply {
            // The points go tip, bottom-left, top-left. close() adds the upper slanted edge back
            // to the tip.
            moveTo(size.width, size.height / 2f)
            lineTo(0f, size.height)
            lineTo(0f, 0f)
            close()
        }
        return Outline.Generic(path)
    }
}
