package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** R8-renamed name (stubs/NAMES.md), an R8-merged class: g is navigationBarsPadding. */
public final class K0_2 {
    private K0_2() {
    }

    public static Modifier g(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }
}
