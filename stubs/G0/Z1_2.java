package G0;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8-renamed name (stubs/NAMES.md): material 1.7.6 IconButtonKt; a is IconButton without the
 * interactionSource parameter, which R8 dropped (always defaulted; the masks keep the real layout).
 */
public final class Z1_2 {
    private Z1_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Function0 onClick, Modifier modifier, boolean enabled, Function2 content,
            Composer composer, int changed, int dflt) {
        IconButtonKt.IconButton(onClick, modifier, enabled, null, content, composer, changed, dflt);
    }
}
