/*
 * Shows translatable text clamped to a line limit, with an expand/collapse label underneath. Here
 * the remembered isHovering flag serves as the expanded state, and the full last layout result is
 * kept rather than a single overflow flag. StyledTranslationText draws the text with the caller's
 * style, colour and typography and a characterLength of 0. The label appears when the last layout
 * overflowed or while the text is expanded, and tapping it toggles the expanded state.
 */
package app.ui.compose

import B0.stringResource
import G0.ContentColorLocals
import G0.TextComposable
import J1.TextAppearance
import J1.TextLayoutInfo
import U1.TextAlign
import U1.TextStyle
import app.core.translation.TranslatedStringModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import s0.MutableInteractionSource

object TranslationToggleText {
    /**
     * Because style, color and typography have no defaults but follow defaulted parameters,
     * callers must pass them by name unless they supply every argument in order.
     */
    @Composable
    fun translatableText(
        text: TranslatedStringModel,
        showOriginal: Boolean,
        onToggleTranslation: () -> Unit,
        modifier: Modifier = Modifier,
        collapsing: Int = 5,
        toggleText: String = stringResource(2131951708),
        shrinkText: String = stringResource(2131951707),
        style: TextStyle?,
        color: Long,
        typography: TextAppearance,
    ) {
        // The result starts as null, so the overflow check below reads false and no label appears
        // before the first layout.
        var lastTextLayoutResult: TextLayoutInfo? by remember { mutableStateOf(null) }
        var isHovering by remember { mutableStateOf(false) }

        Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
            // When isHovering is true the limit becomes Int.MAX_VALUE; otherwise it stays at
            // collapsing, which defaults to 5 lines.
            val finalCollapsing = if (isHovering) Int.MAX_VALUE else collapsing

            StyledTranslationText.translatableText(
                text = text,
                showOriginal = showOriginal,
                onToggleTranslation = onToggleTranslation,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                style = style,
                collapsing = finalCollapsing,
                characterLength = 0,
                onTextLayout = { layout ->
                    lastTextLayoutResult = layout
                },
                color = color,
                typography = typography,
            )

            // Cases: collapsed with overflow shows the expand label; expanded shows the shrink
            // label; collapsed without overflow, or before the first layout, shows nothing.
            if (
                lastTextLayoutResult?.didOverflow == true ||
                isHovering
            )
                TextComposable(
                    text =
                    if (isHovering)
                        shrinkText.uppercase()
                    else
                        toggleText.uppercase(),
                    color =
                    ContentColorLocals.current.accentColor,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 8.dp, bottom = 4.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // Toggling recomposes with the other line limit, and the following
                                // layout refreshes the stored overflow result.
                                isHovering = !isHovering
                            },
                    textAlign = TextAlign.Start,
                    typography =
                        typography,
                )
        }
    }
}
