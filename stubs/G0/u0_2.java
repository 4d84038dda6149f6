package G0;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 CheckboxKt; a is Checkbox without the
 * interactionSource and the default mask R8 dropped (constant at every call: enabled and
 * interactionSource defaulted).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class u0_2 {
    private static final int DEFAULTS = 8 | 16;

    private u0_2() {
    }

    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, null, colors, composer, changed, DEFAULTS);
    }
}
