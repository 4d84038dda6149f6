/*
 * Composable content that draws the back-arrow drawable, tinted from the current Colors via
 * v0_2.g, unless it can be skipped.
 */
package app.ui.sync;

import androidx.compose.runtime.Composer;

import G0.a2_2;
import G0.v0_2;
import G0.w0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.Colors;
import net.cylerel.app.R;

public final class IconLambda implements Function2 {

    public static final IconLambda INSTANCE = new IconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        // Skips only when the low two flag bits equal 2 and the composer is skipping; flags 6 give
        // 6 & 3 = 2.
        if (((((Number) p1).intValue() & 3) == 2) && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            a2_2.a(E1.c_2.a(R.drawable.ic_arrow_back, 0, p), null, null, v0_2.g((Colors) p.consume(w0_2.a_5)), p, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
