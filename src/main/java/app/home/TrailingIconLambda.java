/*
 * Composable lambda that draws the home trailing icon: it loads R.drawable.home_trailing_icon as a
 * painter and passes it, with a color value from the current Colors, to a2_2.a.
 */
package app.home;

import G0.a2_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.material.Colors;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.cylerel.app.R;

public final class TrailingIconLambda implements Function2 {
    /**
     * Holds no captured state, so a single shared instance is used.
     */
    public static final TrailingIconLambda INSTANCE = new TrailingIconLambda();

    public TrailingIconLambda() {
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Drawing is skipped only for low flag bits of 2 with a skipping composer.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            a2_2.a(E1.c_2.a(R.drawable.home_trailing_icon, 0, composer), null, null, v0_2.g((Colors) composer.consume(w0_2.a_5)), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
