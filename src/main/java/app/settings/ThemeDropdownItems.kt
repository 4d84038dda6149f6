/*
 * Emits one dropdown item per entry of themeNames, in the map's iteration order, each labelled by
 * DropdownItemLabel. Each item's click runs a ResetSettingsAction holding scope, expandedState,
 * the entry's theme, availableThemes and both callbacks. An empty themeNames emits nothing.
 */
package app.settings

import G0.L_2

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j0_2

import kotlinx.coroutines.CoroutineScope

import net.cylerel.app.core.Theme
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w
import androidx.compose.runtime.y

class ThemeDropdownItems(
    val themeNames: Map<Theme, String>,
    val scope: CoroutineScope,
    val availableThemes: Set<Theme>,
    val onThemeSelected: (Theme?) -> Unit,
    val onDismiss: () -> Unit,
    val expandedState: j0_2<Boolean>
) : Function3<r_2, i_2, Int, Unit> {
    override fun invoke(columnScope: r_2, composer: i_2, flags: Int) {
        if ((flags and 17) != 16 || !composer.h()) {
            for ((theme, label) in themeNames.entries) {
                composer.L(-282265390)
                // Kotlin's or is not short-circuiting, so all five composer checks run for every
                // entry. expandedState is not among them, so a changed state object alone does not
                // rebuild a stored action.
                val changed = composer.y(scope) or composer.K(theme) or composer.y(availableThemes) or
                    composer.K(onThemeSelected) or composer.K(onDismiss)
                var objW = composer.w()
                if (changed || objW === i_2.a_2.a) {
                    val action = ResetSettingsAction(scope, expandedState, theme, availableThemes, onThemeSelected, onDismiss)
                    composer.p(action)
                    objW = action
                }
                val onClick = objW as () -> Unit
                composer.F()
                L_2.b(onClick, null, false, null, V0.c_2.c(-1054769803, DropdownItemLabel(label), composer), composer, 196608, 30)
            }
        } else {
            composer.D()
        }
    }
}
