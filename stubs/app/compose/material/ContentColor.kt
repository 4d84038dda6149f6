// Decompiler-made name (stubs/NAMES.md): color() is the packed value of a Color (material's
// LocalContentColor holds one) as the lowered callers pass it (users add
// `import app.compose.material.color`).
package app.compose.material

import androidx.compose.ui.graphics.Color

fun Color.color(): Long = value.toLong()
