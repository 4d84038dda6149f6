// Decompiler-made name (stubs/NAMES.md): app.compose.graphics.PainterResources is ui's
// painterResource in lowered form (painterResource and painter are its users' names); hands on to
// E1.c_2.a.
package app.compose.graphics

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object PainterResources {
    fun painterResource(id: Int, changed: Int, composer: Composer): Painter = E1.c_2.a(id, changed, composer)
    fun painter(id: Int, changed: Int, composer: Composer): Painter = E1.c_2.a(id, changed, composer)
}
