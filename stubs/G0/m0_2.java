package G0;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import java.lang.invoke.MethodHandle;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md), a class R8 merged: a is material 1.7.6
 * CheckboxDefaults.colors(checkedColor, uncheckedColor, ...) without the three colours R8 dropped
 * (always defaulted; the masks keep the real layout); e is the runtime's invalidApplier().
 */
public final class m0_2 {
    private static final MethodHandle COLORS = Lowered.bound(CheckboxDefaults.INSTANCE, "colors-zjMxDiM",
            CheckboxColors.class, long.class, long.class, long.class, long.class, long.class, Composer.class,
            int.class, int.class);

    private m0_2() {
    }

    public static CheckboxColors a(long checkedColor, long uncheckedColor, Composer composer, int changed, int dflt) {
        try {
            return (CheckboxColors) COLORS.invoke(checkedColor, uncheckedColor, 0L, 0L, 0L, composer, changed, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }

    public static void e() {
        ComposablesKt.invalidApplier();
    }
}
