/*
 * Draws the submit button's upper-cased text from a string resource chosen by mode and by whether
 * a tenant is set. The text goes to J6_2.b together with a modifier built by j0_2.h.
 */
package app.login

import B0.w0_2
import G0.J6_2
import U1.h_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class SubmitButtonContent(
    private val viewModel: NamedItem
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        val hash = changed and 0x11 == 16

        if (hash && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // uppercase() from the Kotlin standard library ignores the device locale, so the
            // casing is the same everywhere.
            val resId = w0_2.k(
                if (viewModel.mode == 1 && viewModel.tenant == null) {
                    R.string.button_select_tenant
                } else {
                    R.string.button_continue
                },
                composer
            ).uppercase()

            J6_2.b(
                resId,
                j0_2.h(Modifier, 0.0f, 4f, 1),
                0L,
                0L,
                null,
                null,
                0L,
                h_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                130556
            )
        }
    }
}
