package G0;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import lowered.Lowered;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 AndroidMenu_androidKt; a is DropdownMenu, b
 * DropdownMenuItem without the interactionSource R8 dropped (always defaulted; the masks keep the
 * real layout).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class L_2 {
    private static final MethodHandle MENU = Lowered.find(AndroidMenu_androidKt.class, "DropdownMenu-4kj-_NE",
            void.class, boolean.class, Function0.class, Modifier.class, long.class, ScrollState.class,
            PopupProperties.class, Function3.class, Composer.class, int.class, int.class);

    private L_2() {
    }

    public static void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Function3 content, Composer composer, int changed,
            int dflt) {
        try {
            MENU.invoke(expanded, onDismissRequest, modifier, offset, scrollState, properties, content, composer,
                    changed, dflt);
        } catch (Throwable t) {
            throw Lowered.rethrow(t);
        }
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, PaddingValues contentPadding,
            Function3 content, Composer composer, int changed, int dflt) {
        AndroidMenu_androidKt.DropdownMenuItem(onClick, modifier, enabled, contentPadding, null, content, composer,
                changed, dflt);
    }
}
