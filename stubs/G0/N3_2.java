package G0;

import androidx.compose.material.Shapes;
import androidx.compose.material.ShapesKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 ShapesKt; a_5 is LocalShapes. */
public final class N3_2 {
    public static final ProvidableCompositionLocal<Shapes> a_5 = ShapesKt.getLocalShapes();

    private N3_2() {
    }
}
