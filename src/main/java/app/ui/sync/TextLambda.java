/*
 * Composable content that shows the sync title string through J6_2.b unless the call can be
 * skipped.
 */
package app.ui.sync;

import androidx.compose.runtime.Composer;

import B0.w0_2;
import G0.J6_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import net.cylerel.app.R;

public final class TextLambda implements Function2 {

    public static final TextLambda INSTANCE = new TextLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer p = (Composer) p0;
        // Skips when the flags' low two bits equal 2 and the composer is skipping; otherwise the
        // text is emitted.
        if (((((Number) p1).intValue() & 3) == 2) && p.getSkipping()) {
            p.skipToGroupEnd();
        } else {
            J6_2.b(w0_2.k(R.string.sync_title, p), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, p, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
