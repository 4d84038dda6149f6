package Lc;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-renamed name (stubs/NAMES.md): {@code Lc.n_2.a(sides, modifier, extra, composer, defaults)} is
 * the app's screen padding (net.cylerel.app.InsetsPadding: the system bars on {@code sides}, as
 * WindowInsetsSides' bits, then {@code extra}); a null modifier (the default, bit 2) is Modifier.
 */
public final class n_2 {
    private n_2() {
    }

    public static Modifier a(int sides, Modifier modifier, PaddingValues extra, Composer composer, int defaults) {
        Modifier base = modifier != null ? modifier : Modifier.Companion;
        return net.cylerel.app.InsetsPaddingKt.screenInsetsPadding(base, sides, extra, composer, 0);
    }
}
