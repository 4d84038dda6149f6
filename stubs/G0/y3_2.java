package G0;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 ScaffoldKt; a is Scaffold (without window
 * insets) minus drawerGesturesEnabled and drawerShape, which R8 dropped (always defaulted; the
 * masks keep the real layout and are passed on as they are).
 */
@SuppressWarnings("rawtypes")
public final class y3_2 {
    private static final MethodHandle SCAFFOLD = Lowered.find(ScaffoldKt.class, "Scaffold-27mzLpw", void.class,
            Modifier.class, ScaffoldState.class, Function2.class, Function2.class, Function3.class, Function2.class,
            int.class, boolean.class, Function3.class, boolean.class, Shape.class, float.class, long.class,
            long.class, long.class, long.class, long.class, Function3.class, Composer.class, int.class, int.class,
            int.class);

    private y3_2() {
    }

    public static void a(Modifier modifier, ScaffoldState scaffoldState, Function2 topBar, Function2 bottomBar,
            Function3 snackbarHost, Function2 floatingActionButton, int floatingActionButtonPosition,
            boolean isFloatingActionButtonDocked, Function3 drawerContent, float drawerElevation,
            long drawerBackgroundColor, long drawerContentColor, long drawerScrimColor, long backgroundColor,
            long contentColor, Function3 content, Composer composer, int changed, int changed1, int dflt) {
        try {
            // The dropped drawerGesturesEnabled and drawerShape go in as false and null. Scaffold
            // puts its own defaults in their place only where dflt has bits 512 and 1024 set.
            SCAFFOLD.invoke(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
                    floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, false, (Shape) null,
                    drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor,
                    contentColor, content, composer, changed, changed1, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }
}
