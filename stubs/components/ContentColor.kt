// Decompiler-made names (stubs/NAMES.md): the lowered comment screen reads
// `components.ContentColorLocals.localContentColor` for the colours of its bars: the content colour
// in force (material's LocalContentColor) and the bar background (the theme's primarySurface), each
// as a packed colour value.
package components

import androidx.compose.material.LocalContentColor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

class ContentColorValue(val contentColor: Long, val backgroundColor: Long)

object ContentColorLocals {
    @JvmField
    val localContentColor: ProvidableCompositionLocal<ContentColorValue> = compositionLocalWithComputedDefaultOf {
        ContentColorValue(LocalContentColor.currentValue.value.toLong(), G0.w0_2.a_5.currentValue.primarySurface.value.toLong())
    }
}
