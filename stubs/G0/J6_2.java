/*
 * Calls material's Text composable through a method handle on TextKt. It passes b's arguments in
 * order, with null for fontStyle and textDecoration, and whatever the call throws goes through
 * Lowered.rethrow.
 */
package G0;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function1;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 TextKt. b is Text(String, ...) without the
 * fontStyle and textDecoration parameters, which R8 dropped (always defaulted); the changed and
 * default masks keep the real layout, so they are passed on as they are.
 */
public final class J6_2 {
    private static final MethodHandle TEXT = Lowered.find(TextKt.class, "Text--4IGK_g", void.class,
            String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class,
            FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class,
            boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class,
            int.class, int.class, int.class);

    private J6_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int dflt) {
        try {
            TEXT.invoke(text, modifier, color, fontSize, (FontStyle) null, fontWeight, fontFamily, letterSpacing,
                    (TextDecoration) null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    onTextLayout, style, composer, changed, changed1, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
