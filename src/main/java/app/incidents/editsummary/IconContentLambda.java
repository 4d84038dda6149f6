/*
 * Stateless composable body, shared through INSTANCE, that draws the ic_close drawable through
 * a2_2.a, with a color value derived from the Colors read via composer.consume; when the skip
 * check passes it draws nothing and skips to its group end.
 */
package app.incidents.editsummary;

import G0.a2_2;
import G0.v0_2;
import G0.w0_2;
import androidx.compose.material.Colors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.cylerel.app.R;

public final class IconContentLambda implements Function2 {
    public static final IconContentLambda INSTANCE = new IconContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            a2_2.a(E1.c_2.a(R.drawable.ic_close, 0, composer), null, null, v0_2.g((Colors) composer.consume(w0_2.a_5)), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
