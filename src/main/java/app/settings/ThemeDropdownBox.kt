/*
 * Shows label in a c3_2.a text field with a trailing icon built from expandedState. It also opens
 * a dropdown through boxScope.a, whose visibility is expandedState.value and whose items come from
 * ThemeDropdownItems. The text field's onValueChange and the dismiss lambda are each created once
 * and then kept through composer. The items receive the same expandedState, scope and callbacks.
 */
package app.settings

import G0.M3_2
import G0.N3_2
import G0.c3_2
import G0.f6_2
import G0.p1_2
import G0.v0_2
import G0.w0_2

import K0.y1_2

import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2

import kotlinx.coroutines.CoroutineScope

import net.cylerel.app.core.Theme
import G0.f
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.j
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class ThemeDropdownBox(
    val label: String,
    val expandedState: j0_2<Boolean>,
    val themeNames: Map<Theme, String>,
    val scope: CoroutineScope,
    val availableThemes: Set<Theme>,
    val onThemeSelected: (Theme?) -> Unit,
    val onDismiss: () -> Unit
) : Function3<p1_2, i_2, Int, Unit> {
    override fun invoke(boxScope: p1_2, composer: i_2, flags: Int) {
        val changedFlags = if ((flags and 6) == 0) {
            // When bits 2 and 4 of flags are clear, bit 8 decides whether composer.K or composer.y
            // checks boxScope; a true result adds 4, otherwise 2.
            flags or (if (if ((flags and 8) == 0) composer.K(boxScope) else composer.y(boxScope)) 4 else 2)
        } else {
            flags
        }
        if ((changedFlags and 19) != 18 || !composer.h()) {
            val fieldShape = qe.c_2.j(composer.j(N3_2.a_5) as M3_2)
            val colorSchemeLocal = w0_2.a_5
            val colorF = f6_2.f(
                (composer.j(colorSchemeLocal) as v0_2).f(), 0L,
                qe.c_2.d(composer.j(colorSchemeLocal) as v0_2), qe.c_2.d(composer.j(colorSchemeLocal) as v0_2),
                composer, 2097054
            )
            composer.L(-230414322)
            var objW = composer.w()
            val empty = i_2.a_2.a
            // y1_2(1) is stored only when the slot is empty, with no inputs checked, so every
            // later invocation reuses that first instance.
            if (objW === empty) {
                objW = y1_2(1)
                composer.p(objW)
            }
            val onValueChange = objW as (String) -> Unit
            composer.F()
            val expanded = expandedState
            val trailingIcon = V0.c_2.c(564223475, SettingsSwitchLambda(expanded, 0), composer)
            c3_2.a(label, onValueChange, null, false, true, null, null, null, null, trailingIcon, false, null, null, null, false, 0, 0, fieldShape, colorF, composer, 805330992, 0, 261612)
            val isExpanded = expanded.value
            composer.L(-230394789)
            var objW2 = composer.w()
            // The dismiss lambda captures the expandedState seen on the first invocation. It is
            // not rebuilt afterwards, even if a different state object is passed.
            if (objW2 === empty) {
                objW2 = SettingsDismissLambda(expanded, 0)
                composer.p(objW2)
            }
            val onDismissRequest = objW2 as () -> Unit
            composer.F()
            // Bits 1 to 3 of changedFlags move to bits 16 to 18. For example, changedFlags 4
            // shifts to 131072, keeps 131072 after the mask, and with 24624 gives 155696.
            boxScope.a(
                isExpanded, onDismissRequest, null, null,
                V0.c_2.c(1397352141, ThemeDropdownItems(themeNames, scope, availableThemes, onThemeSelected, onDismiss, expanded), composer),
                composer, ((changedFlags shl 15) and 458752) or 24624
            )
        } else {
            composer.D()
        }
    }
}
