/*
 * Renders one of four composable slots chosen by `kind`, casting the untyped `target` to the state
 * that branch expects. Every branch first checks the `changed` flags together with composer.h()
 * and calls composer.D() when both hold; otherwise it emits content. Kind 1 and the default branch
 * share one shape: they draw through G0.c0_2.a only when the state has selected items, with a
 * ScreenSlotRenderer wrapped by V0.c_2.c as the inner content. Kind 0 turns the number of selected
 * category ids into text. Kind 2 builds an uppercased label whose color depends on saving and
 * validity.
 */
package app.incidents.ui

import G0.J6_2
import admin.detail.DetailUiState
import androidx.compose.runtime.Composer
import app.incidents.close.ScreenSlotRenderer
import app.theme.ThemeColors
import ixdaro.old.IxdaRoState
import garvazo.CreateCommentViewState
import java.util.Locale
import G0.e
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j

// class: ActionContent
// Shared composable content; `kind` selects which slot is rendered.
class ActionContent(val target: Any, val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Each kind expects a different type in `target`: 0 an IxdaRoViewState, 1 an
        // IxdaRoState, 2 a CreateCommentViewState, any other value a DetailUiState.
        when (kind) {
            0 -> {
                // With changed = 16 the masked value is 16, so composer.h() decides whether D()
                // runs. With changed = 17 the mask gives 17, and the slot is always emitted.
                if ((changed and 0x11) == 16 && composer.h()) {
                    composer.D()
                } else {
                    // The text is the size of selectedCategoryIds, so three selected categories
                    // give "3". The cast fails at runtime if target is not an IxdaRoViewState.
                    J6_2.b(
                        (target as IxdaRoViewState).selectedCategoryIds.size.toString(), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.h()) {
                    composer.D()
                } else {
                    val state = target as IxdaRoState
                    // An empty selection emits nothing at all for this slot.
                    if (!state.selectedItems.isEmpty()) {
                        // The same composition local is read twice: once for the container color
                        // through ThemeColors.containerFor, and once for the content color through
                        // e().
                        val colorSchemeLocal = G0.w0_2.a_5
                        G0.c0_2.a(
                            null,
                            ThemeColors.containerFor(composer.j(colorSchemeLocal) as G0.v0_2),
                            (composer.j(colorSchemeLocal) as G0.v0_2).e(),
                            V0.c_2.c(1193951610, ScreenSlotRenderer(state, 1), composer),
                            composer,
                            3072,
                            1
                        )
                    }
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.h()) {
                    composer.D()
                } else {
                    // The label comes from a string resource and is uppercased with Locale.ROOT,
                    // so the result does not change with the device language.
                    val label = B0.w0_2.k(2131951719, composer).uppercase(Locale.ROOT)
                    val state = target as CreateCommentViewState
                    val color: Long
                    // Only a state that is valid and not saving gets the g() color. While saving,
                    // or with invalid input, the disabled color from ThemeColors is used. Each
                    // branch is opened by composer.L with its own key and closed by composer.F.
                    if (!state.isSaving && state.isValid) {
                        composer.L(-1094716794)
                        color = (composer.j(G0.w0_2.a_5) as G0.v0_2).g()
                        composer.F()
                    } else {
                        composer.L(-1094819776)
                        color = ThemeColors.disabledFor(composer.j(G0.w0_2.a_5) as G0.v0_2)
                        composer.F()
                    }
                    J6_2.b(
                        label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        131066
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.h()) {
                    composer.D()
                } else {
                    val state = target as DetailUiState
                    // This branch has the same shape as kind 1, but it reads a DetailUiState and
                    // passes ScreenSlotRenderer kind 2 as the inner content.
                    if (!state.selectedItems.isEmpty()) {
                        val colorSchemeLocal = G0.w0_2.a_5
                        G0.c0_2.a(
                            null,
                            ThemeColors.containerFor(composer.j(colorSchemeLocal) as G0.v0_2),
                            (composer.j(colorSchemeLocal) as G0.v0_2).e(),
                            V0.c_2.c(-1058227056, ScreenSlotRenderer(state, 2), composer),
                            composer,
                            3072,
                            1
                        )
                    }
                }
            }
        }
    }
}
