// Renamed-name hand-on (not project code): R8's `K0.A_2.b(onClick, modifier, enabled, shape, colors,
// elevation, content, composer, changed, default)` is material3's TextButton; the slots R8 dropped
// (border, contentPadding, interactionSource) take their defaults.
package K0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class A_2 {
    private A_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int dflt) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, (BorderStroke) null,
                (PaddingValues) null, (MutableInteractionSource) null, content, composer, 0, (dflt & 0x3E) | 0x1C0);
    }
}
