package G0;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import java.lang.invoke.MethodHandle;
import lowered.Lowered;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 IconKt; a is Icon(Painter, ...). */
public final class a2_2 {
    private static final MethodHandle ICON = Lowered.find(IconKt.class, "Icon-ww6aTOc", void.class,
            Painter.class, String.class, Modifier.class, long.class, Composer.class, int.class, int.class);

    private a2_2() {
    }

    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int dflt) {
        try {
            ICON.invoke(painter, contentDescription, modifier, tint, composer, changed, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
