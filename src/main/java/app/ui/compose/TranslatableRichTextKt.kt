/*
 * Shows a TranslatedStringModel as rich text: it picks the translated or the source markup and
 * turns it into styled text with HtmlToText. When a translation exists, it adds a trailing
 * language icon and makes the whole text tappable to call onToggleTranslation. The chosen string
 * and its conversion are held in remembered derived state, and the shown version changes only when
 * the caller passes a new showToggle.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import theme.activeIconColor
import app.core.translation.TranslatedStringModel

/**
 * Key shared by appendInlineContent and the inlineContent map below; the icon is drawn only where
 * both use this same string.
 */
private const val TOGGLE_TRANSLATION_INLINE_CONTENT_ID = "toggleTranslationIcon"

@Composable
fun TranslatableRichText(
    text: TranslatedStringModel,
    showToggle: Boolean,
    onToggleTranslation: () -> Unit,
    modifier: Modifier,
    color: Color,
    textDecoration: TextDecoration?,
    maxLines: Int,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (TextLayoutResult) -> Unit,
    textStyle: TextStyle
) {
    val context = LocalContext.current
    val themeColor = MaterialTheme.colorScheme.g()
    // Keyed on text and showToggle; a null translatedText or text becomes an empty string, e.g.
    // hasTranslation true with showToggle false shows text.text.
    val shownText = remember(text, showToggle) {
        derivedStateOf {
            if (text.hasTranslation && showToggle) {
                text.translatedText ?: ""
            } else {
                text.text ?: ""
            }
        }
    }
    val html = shownText.value
    // The markup is converted again only when the shown text changes
    val richText = remember(html) {
        derivedStateOf {
            // Only html is a remember key, so a new textStyle, context or themeColor alone reuses
            // the earlier result.
            HtmlToText(context, textStyle, themeColor, shownText.value)
        }
    }
    val hasTranslation = text.hasTranslation
    val annotatedText = buildAnnotatedString {
        // The decoration sits in a span over the converted text only, so the space and icon are
        // not decorated, and Text itself is given null decoration.
        withStyle(SpanStyle(textDecoration = textDecoration)) {
            append(richText.value)
        }
        if (hasTranslation) {
            append(" ")
            appendInlineContent(TOGGLE_TRANSLATION_INLINE_CONTENT_ID)
        }
    }
    Text(
        text = annotatedText,
        modifier = if (hasTranslation) modifier.clickable(
            interactionSource = null,
            indication = null,
        ) {
            // Wired only when a translation exists; with no indication or interaction source, a
            // tap anywhere in the text gives no ripple.
            onToggleTranslation()
        } else {
            modifier
        },
        color = color,
        textDecoration = null,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        inlineContent = if (hasTranslation) mapOf(TOGGLE_TRANSLATION_INLINE_CONTENT_ID to InlineTextContent(
            Placeholder(20.sp, 20.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter)) {
            Icon(
                painter = painterResource(R.drawable.ic_language),
                contentDescription = null,
                tint = if (showToggle) {
                    // Active color while the translation is shown, colorScheme.g() otherwise, so
                    // the icon marks the toggle state.
                    activeIconColor(MaterialTheme.colorScheme)
                } else {
                    MaterialTheme.colorScheme.g()
                }
            )
        }) else mapOf(),
        style = textStyle
    )
}
