package G0;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 TabRowKt; a is TabRow. R8 dropped the default
 * mask, constant at every call: modifier, indicator and divider defaulted.
 */
@SuppressWarnings("rawtypes")
public final class Z5_2 {
    private static final MethodHandle TAB_ROW = Lowered.find(TabRowKt.class, "TabRow-pAZo6Ak", void.class,
            int.class, Modifier.class, long.class, long.class, Function3.class, Function2.class, Function2.class,
            Composer.class, int.class, int.class);
    /**
     * TabRow's default mask is fixed here at bits 2, 16 and 32, so the modifier, indicator and
     * divider passed to a are ignored and TabRow's own defaults are used in their place.
     */
    private static final int DEFAULTS = 2 | 16 | 32;

    private Z5_2() {
    }

    public static void a(int selectedTabIndex, Modifier modifier, long backgroundColor, long contentColor,
            Function3 indicator, Function2 divider, Function2 tabs, Composer composer, int changed) {
        try {
            TAB_ROW.invoke(selectedTabIndex, modifier, backgroundColor, contentColor, indicator, divider, tabs,
                    composer, changed, DEFAULTS);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
