package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Decompiler-made name (stubs/NAMES.md): the comment screen's SmallTopAppBar(title, modifier,
 * navigationIcon, actions, backgroundColor, contentColor, elevation) is material's TopAppBar; hands
 * on to G0.W_2.c with the masks unchanged.
 */
public final class TopAppBarKt {
    private TopAppBarKt() {
    }

    @SuppressWarnings("rawtypes")
    public static void SmallTopAppBar(Object title, Modifier modifier, Object navigationIcon, Object actions,
            long backgroundColor, long contentColor, int elevation, Composer composer, int changed, int dflt) {
        G0.W_2.c((Function2) title, modifier, (Function2) navigationIcon, (Function3) actions, backgroundColor,
                contentColor, (float) elevation, composer, changed, dflt);
    }
}
