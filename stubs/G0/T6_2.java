package G0;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** R8-renamed name (stubs/NAMES.md): material 1.7.6 TypographyKt; b is LocalTypography. */
public final class T6_2 {
    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    private T6_2() {
    }
}
