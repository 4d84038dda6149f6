package app.zenrovel

import G0.j0_2
import V0.c_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class CommentTopAppBarContent(
    val state: CommentViewState,
    val onBack: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        it: RowScope,
        composer: Composer,
        changed: Int
    ) {
        if ((((changed and 17)) != 16 || !composer.skipping)) {
            composer.startReplaceGroup(-1797054635)
            // A new send action (ViewBinder's kind 0: only a non-blank comment is sent) replaces the
            // value from composer.rememberedValue() when invalid is true or that value is Composer.Empty.
            val invalid = (composer.changed(state)) or ((composer.changed(onBack)))
            var it =
                composer.rememberedValue()
            if ((invalid || it == Composer.Empty)) {
                it = { if (state.comment.isNotBlank()) onBack() }

                composer.updateRememberedValue(it)
            }
            val item = (it as Function0<Unit>)

            composer.endReplaceGroup()
            // Enabled only for a non-blank comment, matching the label colour in
            // CommentActionButtonContent.
            j0_2.c(item, null, !(state.comment.isBlank()), null, null, null, null, c_2.c(
                -712956041, CommentActionButtonContent(state), composer), composer, 805306368, 506)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
