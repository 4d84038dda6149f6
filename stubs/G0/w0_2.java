package G0;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 ColorsKt; a_5 is LocalColors. */
public final class w0_2 {
    public static final ProvidableCompositionLocal<Colors> a_5 = ColorsKt.getLocalColors();

    private w0_2() {
    }
}
