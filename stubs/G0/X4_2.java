package G0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import lowered.Lowered;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 CardKt; a is Card (not clickable). */
@SuppressWarnings("rawtypes")
public final class X4_2 {
    private static final MethodHandle CARD = Lowered.find(CardKt.class, "Card-F-jzlyU", void.class,
            Modifier.class, Shape.class, long.class, long.class, BorderStroke.class, float.class, Function2.class,
            Composer.class, int.class, int.class);

    private X4_2() {
    }

    public static void a(Modifier modifier, Shape shape, long backgroundColor, long contentColor, BorderStroke border,
            float elevation, Function2 content, Composer composer, int changed, int dflt) {
        try {
            CARD.invoke(modifier, shape, backgroundColor, contentColor, border, elevation, content, composer, changed,
                    dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
