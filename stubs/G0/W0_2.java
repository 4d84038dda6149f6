package G0;

import androidx.compose.material.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import lowered.Lowered;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 DividerKt; a is Divider. */
public final class W0_2 {
    private static final MethodHandle DIVIDER = Lowered.find(DividerKt.class, "Divider-oMI9zvI", void.class,
            Modifier.class, long.class, float.class, float.class, Composer.class, int.class, int.class);

    private W0_2() {
    }

    public static void a(Modifier modifier, long color, float thickness, float startIndent, Composer composer,
            int changed, int dflt) {
        try {
            DIVIDER.invoke(modifier, color, thickness, startIndent, composer, changed, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
