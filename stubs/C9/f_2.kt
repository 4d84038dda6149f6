// R8-renamed name (Kotlin users): C9.f_2.d(n) is n.sp (Compose ui-unit TextUnit).
package C9

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object f_2 {
    fun d(value: Int): TextUnit = value.sp
}
