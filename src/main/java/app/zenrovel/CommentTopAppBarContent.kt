package app.zenrovel

import G0.j0_2
import V0.c_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.i_2
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.a_2
import androidx.compose.runtime.h
import androidx.compose.runtime.p
import androidx.compose.runtime.w

class CommentTopAppBarContent(
    val state: CommentViewState,
    val onBack: () -> Unit
) : Function3<RowScope, i_2, Int, Unit> {
    override fun invoke(
        it: RowScope,
        composer: i_2,
        changed: Int
    ) {
        if ((((changed and 17)) != 16 || !composer.h())) {
            composer.L(-1797054635)
            // A new send action (ViewBinder's kind 0: only a non-blank comment is sent) replaces the
            // value from composer.w() when invalid is true or that value is i_2.a_2.a.
            val invalid = (composer.K(state)) or ((composer.K(onBack)))
            var it =
                composer.w()
            if ((invalid || it == i_2.a_2.a)) {
                it = { if (state.comment.isNotBlank()) onBack() }

                composer.p(it)
            }
            val item = (it as Function0<Unit>)

            composer.F()
            // Enabled only for a non-blank comment, matching the label colour in
            // CommentActionButtonContent.
            j0_2.c(item, null, !(state.comment.isBlank()), null, null, null, null, c_2.c(
                -712956041, CommentActionButtonContent(state), composer), composer, 805306368, 506)
        } else {
            composer.D()
        }
    }
}
