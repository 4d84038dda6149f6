package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * R8-renamed name (stubs/NAMES.md): foundation-layout 1.7.6 BoxScopeInstance; a is the instance,
 * a(modifier, alignment) its align.
 */
public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
