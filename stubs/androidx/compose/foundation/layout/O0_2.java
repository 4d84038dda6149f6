package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

/**
 * R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 WindowInsets_androidKt; a(composer) is
 * WindowInsets.systemBars (companion receiver and changed argument dropped by R8).
 */
public final class O0_2 {
    private O0_2() {
    }

    public static WindowInsets a(Composer composer) {
        return WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 0);
    }
}
