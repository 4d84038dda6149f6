/*
 * Renders one of two composable slot bodies, chosen by variant, with first and second holding that
 * variant's inputs. Variant 0 lays out one EmergencyGroupCard per alert in a flow row, and each
 * card gets a callback bound to its own alert. Any other variant draws one G0.j0_2.c element in a
 * row, driven by a TopBarAction. EmergencySelectionContent builds variant 0 with its view state
 * and alert-selection callback.
 */
package app.emergency.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.common.IconSlotContent
import app.ui.lambdas.CapturedAction
import app.ui.topbar.TopBarAction
import androidx.compose.runtime.a
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

/**
 * variant picks the branch in invoke. Variant 0 needs an EmergencyAlertViewState and a (String) ->
 * Unit, and other variants need a () -> Unit and a TopBarAction, or the casts throw
 * ClassCastException.
 */
final class EmergencyContentSlot(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?, Composer, Int) -> Unit {

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        val composer = p2
        val intValue = p3
        when (this.variant) {
            0 -> {
                p1 as FlowRowScope
                // The loop is replaced by composer.D() only when the bits masked by 17 equal 16
                // and composer.h() is true. For example, 16 or 48 can skip, but 17 masks to 17 and
                // always renders.
                if ((intValue and 17) == 16 && composer.h()) {
                    composer.D()
                } else {
                    val viewState = first as EmergencyAlertViewState
                    for (alert in viewState.alertOptions) {
                        // This uses equality, not identity. A null selectedAlert marks no card,
                        // and equal duplicate entries in alertOptions are all marked selected.
                        val isSelected = viewState.selectedAlert == alert
                        composer.L(-1176888190)
                        val onSelect = second as (String) -> Unit
                        val changed = composer.K(onSelect) or composer.K(alert)
                        var remembered = composer.w()
                        // A new CapturedAction bound to this alert is built and passed to
                        // composer.p only when a K check is true or composer.w() returned
                        // Composer.Companion.a. Otherwise the stored object is reused.
                        if (changed || remembered == Composer.Companion.a) {
                            remembered = CapturedAction(3, onSelect, alert)
                            composer.p(remembered)
                        }
                        val onGroupSelected = remembered as () -> Unit
                        composer.F()
                        EmergencyGroupCard(alert, isSelected, onGroupSelected, null, composer, 0)
                    }
                }
            }
            else -> {
                p1 as RowScope
                if ((intValue and 17) == 16 && composer.h()) {
                    composer.D()
                } else {
                    composer.L(-2130119932)
                    val onAction = first as () -> Unit
                    val changed = composer.K(onAction)
                    var remembered = composer.w()
                    if (changed || remembered == Composer.Companion.a) {
                        // Follows the same reuse rule as the alert callbacks, with only onAction
                        // checked, and wraps it in ClickAction variant 1.
                        remembered = ClickAction(1, onAction)
                        composer.p(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.F()
                    val topBarAction = second as TopBarAction
                    // The enabled flag comes straight from topBarAction.enabled, and the icon
                    // content is an IconSlotContent built on the same action.
                    G0.j0_2.c(
                        onClick,
                        null,
                        topBarAction.enabled,
                        null,
                        null,
                        null,
                        null,
                        V0.c_2.c(-408699216, IconSlotContent(topBarAction, 1), composer),
                        composer,
                        805306368,
                        506
                    )
                }
            }
        }
    }
}
