/*
 * Shared, stateless content body. It loads R.drawable.ic_error through E1.c_2.a and passes it to
 * a2_2.a with the tint from v0_2.g of the theme Colors and a modifier built from 32 and 6.
 * ErrorIcons wraps INSTANCE.
 */
package app.ui.compose;

import G0.a2_2;
import androidx.compose.material.Colors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.cylerel.app.R;

public final class ErrorIconContent implements Function2 {
    public static final ErrorIconContent INSTANCE = new ErrorIconContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Reuses the previous output when the low two bits of the flags are 2 and the composer
        // allows skipping.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.painter.Painter painter = E1.c_2.a(R.drawable.ic_error, 0, composer);
            long tint = G0.v0_2.g((Colors) composer.consume(G0.w0_2.a_5));
            a2_2.a(painter, null, androidx.compose.foundation.layout.j0_2.f(androidx.compose.foundation.layout.v0_2.l(androidx.compose.ui.Modifier.Companion, 32), 6), tint, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
