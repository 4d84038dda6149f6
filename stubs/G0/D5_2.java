package G0;

import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 SwitchKt; a is Switch(checked, onCheckedChange,
 * enabled, colors) without modifier, interactionSource and the default mask R8 dropped (constant at
 * every call: modifier, enabled and interactionSource defaulted).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class D5_2 {
    private static final int DEFAULTS = 4 | 8 | 16;

    private D5_2() {
    }

    public static void a(boolean checked, Function1 onCheckedChange, boolean enabled, SwitchColors colors,
            Composer composer, int changed) {
        SwitchKt.Switch(checked, onCheckedChange, null, enabled, null, colors, composer, changed, DEFAULTS);
    }
}
