/*
 * Calls material's Tab composable through a method handle on TabKt, passing a's arguments with a
 * null interaction source. Failures go through Lowered.rethrow.
 */
package G0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 TabKt; a is Tab(selected, onClick, modifier,
 * enabled, text, icon, selectedContentColor, unselectedContentColor) without the interactionSource
 * R8 dropped (always defaulted; the masks keep the real layout).
 */
@SuppressWarnings("rawtypes")
public final class M5_2 {
    private static final MethodHandle TAB = Lowered.find(TabKt.class, "Tab-0nD-MI0", void.class, boolean.class,
            Function0.class, Modifier.class, boolean.class, Function2.class, Function2.class,
            MutableInteractionSource.class, long.class, long.class, Composer.class, int.class, int.class);

    private M5_2() {
    }

    public static void a(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text,
            Function2 icon, long selectedContentColor, long unselectedContentColor, Composer composer, int changed,
            int dflt) {
        try {
            TAB.invoke(selected, onClick, modifier, enabled, text, icon, (MutableInteractionSource) null,
                    selectedContentColor, unselectedContentColor, composer, changed, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
