/*
 * Stateless composable body, shared through INSTANCE, that shows the edit_summary_title string
 * resource through J6_2.b. It passes the composer and leaves every other argument at zero, null or
 * false; when the skip check passes it only skips to its group end.
 */
package app.incidents.editsummary;

import B0.w0_2;

import G0.J6_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.cylerel.app.R;

public final class TextContentLambda implements Function2 {
    public static final TextContentLambda INSTANCE = new TextContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            J6_2.b(w0_2.k(R.string.edit_summary_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
