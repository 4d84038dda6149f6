package G0;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lowered.Lowered;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 AppBarKt; c is TopAppBar(title, ...). */
public final class W_2 {
    private static final MethodHandle TOP_APP_BAR = Lowered.find(AppBarKt.class, "TopAppBar-xWeB9-s", void.class,
            Function2.class, Modifier.class, Function2.class, Function3.class, long.class, long.class, float.class,
            Composer.class, int.class, int.class);

    private W_2() {
    }

    @SuppressWarnings("rawtypes")
    public static void c(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            long backgroundColor, long contentColor, float elevation, Composer composer, int changed, int dflt) {
        try {
            TOP_APP_BAR.invoke(title, modifier, navigationIcon, actions, backgroundColor, contentColor, elevation,
                    composer, changed, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
