// Decompiler-made names (stubs/NAMES.md): app.compose.material.ContentColorLocals is material's
// LocalContentColor (LocalContentColor and local are the names its users give it);
// ContentColorValue is the Color it holds, color() its packed value (users add
// `import app.compose.material.color`).
package app.compose.material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object ContentColorLocals {
    val LocalContentColor: ProvidableCompositionLocal<Color> get() = androidx.compose.material.LocalContentColor
    val local: ProvidableCompositionLocal<Color> get() = androidx.compose.material.LocalContentColor
}

typealias ContentColorValue = Color

fun Color.color(): Long = value.toLong()
