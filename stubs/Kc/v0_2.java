package Kc;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** Renamed name: the outline R8 made of RowScope/ColumnScope.weight(weight, fill) on a modifier. */
public final class v0_2 {
    private v0_2() {
    }

    public static Modifier a(float weight, Modifier modifier, boolean fill) {
        return modifier.then(new LayoutWeightElement(weight, fill));
    }
}
