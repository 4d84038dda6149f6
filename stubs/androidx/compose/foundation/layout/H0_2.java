package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 WindowInsetsPaddingKt; a is windowInsetsPadding. */
public final class H0_2 {
    private H0_2() {
    }

    public static Modifier a(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}
