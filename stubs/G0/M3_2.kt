package G0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes

/*
 * R8-renamed name (stubs/NAMES.md): G0.M3_2 is material 1.7.6 Shapes; its fields are named in
 * declaration order (a small, b medium, c large).
 */
typealias M3_2 = Shapes

val Shapes.a: CornerBasedShape get() = small
