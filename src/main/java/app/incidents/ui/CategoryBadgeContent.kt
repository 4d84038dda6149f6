/*
 * Draws the category badge for an IxdaRoViewState inside a box scope. The badge appears when
 * categories are selected or when the NO_CATEGORY validation error is present, and in the error
 * case its container uses the b() color. The inner content is ActionContent kind 0, which prints
 * the selected category count.
 */
package app.incidents.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import G0.b
import G0.e
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j

// class: CategoryBadgeContent
class CategoryBadgeContent(val state: IxdaRoViewState) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val state = this.state
            val empty = state.selectedCategoryIds.isEmpty()
            val validationErrors = state.validationErrors
            // With nothing selected and no NO_CATEGORY error, nothing is drawn. An empty selection
            // with that error still shows the badge, so ActionContent prints a count of "0".
            if (!empty || validationErrors.contains(IxdaRoViewModel.ValidationError.NO_CATEGORY)) {
                val containerColor: Long
                // The error check takes priority over selection: a state with selected categories
                // and a NO_CATEGORY error still uses b(). Each branch sits inside its own L/F pair
                // with a distinct key.
                if (validationErrors.contains(IxdaRoViewModel.ValidationError.NO_CATEGORY)) {
                    composer.L(-1322976129)
                    containerColor = (composer.j(G0.w0_2.a_5) as G0.v0_2).b()
                    composer.F()
                } else {
                    composer.L(-1322849091)
                    containerColor = ThemeColors.containerFor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                    composer.F()
                }
                G0.c0_2.a(
                    null,
                    containerColor,
                    (composer.j(G0.w0_2.a_5) as G0.v0_2).e(),
                    V0.c_2.c(-1719468670, ActionContent(state, 0), composer),
                    composer,
                    3072,
                    1
                )
            }
        }
    }
}
