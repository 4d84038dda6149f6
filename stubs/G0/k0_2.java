package G0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 SurfaceKt; a is Surface (not clickable) without
 * contentColor and border, which R8 dropped (always defaulted; the masks keep the real layout).
 */
@SuppressWarnings("rawtypes")
public final class k0_2 {
    private static final MethodHandle SURFACE = Lowered.find(SurfaceKt.class, "Surface-F-jzlyU", void.class,
            Modifier.class, Shape.class, long.class, long.class, BorderStroke.class, float.class, Function2.class,
            Composer.class, int.class, int.class);

    private k0_2() {
    }

    public static void a(Modifier modifier, Shape shape, long color, float elevation, Function2 content,
            Composer composer, int changed, int dflt) {
        try {
            SURFACE.invoke(modifier, shape, color, 0L, (BorderStroke) null, elevation, content, composer, changed,
                    dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
