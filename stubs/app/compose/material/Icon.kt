// Decompiler-made name (stubs/NAMES.md): app.compose.material.Icon is material's
// Icon(Painter, contentDescription, modifier, tint) in lowered form; display hands on to G0.a2_2.a.
package app.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object Icon {
    fun display(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = G0.a2_2.a(painter, contentDescription, modifier, tint, composer, changed, default)
}
