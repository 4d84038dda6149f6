package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Decompiler-made name (stubs/NAMES.md): material's IconButton in lowered form; hands on to G0.Z1_2.a. */
public final class IconButton {
    private IconButton() {
    }

    @SuppressWarnings("rawtypes")
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, Function2 content,
            Composer composer, int changed, int dflt) {
        G0.Z1_2.a(onClick, modifier, enabled, content, composer, changed, dflt);
    }
}
