package app.zenrovel

import B0.w0_2
import G0.J6_2
import androidx.compose.material.Colors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.i_2
import app.theme.ThemeColors
import G0.g
import androidx.compose.runtime.D
import androidx.compose.runtime.F
import androidx.compose.runtime.L
import androidx.compose.runtime.h
import androidx.compose.runtime.j

class CommentActionButtonContent(
    val state: CommentViewState
) : Function3<RowScope, i_2, Int, Unit> {
    /**
     * Draws the action label, coloured by whether the comment is blank.
     */
    override fun invoke(
        it: RowScope,
        composer: i_2,
        changed: Int
    ) {
        //actionButtonContent
        if ((((changed and 17)) != 16 || !composer.h())) {
            var text =
                w0_2.k(2131951645, composer)
            text =
                text.uppercase()
            val color: Long
            // Blank or whitespace-only comments use the disabled colour, matching the enabled flag
            // passed in CommentTopAppBarContent.
            if (!state.comment.isBlank()) {
                // Each branch uses its own group key, so the two colour paths stay distinct.
                composer.L(-1162976485)
                color = (composer.j(G0.w0_2.a_5) as Colors).g()
                composer.F()
            } else {
                composer.L(-1162879083)
                color =
                    ThemeColors.disabledContentColor(composer.j(G0.w0_2.a_5) as Colors)
                composer.F()
            }
            J6_2.b(
                text,
                null,
                color
                ,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131066
            )
        } else {
            composer.D()
        }
    }
}
