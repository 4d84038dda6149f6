// Renamed-name hand-on (not project code): R8's `N1.o_2` holds `FontWeight.Companion`'s weights in
// declaration order (W100 a ... W900 i): `e` W500 (Medium), `f` W600 (SemiBold).
@file:Suppress("ClassName")

package N1

import androidx.compose.ui.text.font.FontWeight

object o_2 {
    @JvmField val e: FontWeight = FontWeight.W500
    @JvmField val f: FontWeight = FontWeight.W600
}
