package G0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 ButtonKt. a is Button, b OutlinedButton, c
 * TextButton, each without the parameters R8 dropped because the code always left them defaulted
 * (a: elevation; c: interactionSource and elevation; b: enabled, interactionSource, elevation,
 * colors, contentPadding and the default mask). The changed and default masks keep the real
 * layout and are passed on as they are.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class j0_2 {
    /** Default mask of b's calls: enabled, interactionSource, elevation, colors, contentPadding. */
    private static final int OUTLINED_DEFAULTS = 4 | 8 | 16 | 128 | 256;

    private j0_2() {
    }

    public static void a(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, Shape shape,
            BorderStroke border, ButtonColors colors, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int dflt) {
        ButtonKt.Button(onClick, modifier, enabled, interactionSource, null, shape, border, colors, contentPadding, content,
                composer, changed, dflt);
    }

    public static void b(Function0 onClick, Modifier modifier, Shape shape, BorderStroke border, Function3 content,
            Composer composer, int changed) {
        ButtonKt.OutlinedButton(onClick, modifier, false, null, null, shape, border, null, null, content,
                composer, changed, OUTLINED_DEFAULTS);
    }

    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, BorderStroke border,
            ButtonColors colors, PaddingValues contentPadding, Function3 content, Composer composer, int changed,
            int dflt) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, shape, border, colors, contentPadding, content,
                composer, changed, dflt);
    }
}
