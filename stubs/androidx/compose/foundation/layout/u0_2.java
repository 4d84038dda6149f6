package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/**
 * R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 RowScopeInstance; a is the instance,
 * b(weight, modifier, fill) its weight.
 */
public final class u0_2 {
    public static final u0_2 a = new u0_2();

    private u0_2() {
    }

    public Modifier b(float weight, Modifier modifier, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
