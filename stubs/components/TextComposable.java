package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.jvm.functions.Function1;

/** Decompiler-made name (stubs/NAMES.md): material's Text(String, ...) in lowered form; hands on to G0.J6_2.b. */
public final class TextComposable {
    private TextComposable() {
    }

    @SuppressWarnings("rawtypes")
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int dflt) {
        G0.J6_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, dflt);
    }
}
