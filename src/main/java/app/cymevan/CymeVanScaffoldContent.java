/*
 * Composable content slot that, unless skipped, calls W_2.c with
 * ContentDataSourceContract.topBarTitle as its first argument. It also passes a GroupContentEffect
 * over the back and retry callbacks, wrapped by c_2.c, and a color that v0_2.i derives from the
 * Colors composition local.
 */
package app.cymevan;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;
import Qa.x_2;
import V0.c_2;
import androidx.compose.runtime.Composer;
import db.a_2;
import db.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.Colors;

public final class CymeVanScaffoldContent implements p_2 {

    public final Function0<Unit> onBack;
    public final Function0<Unit> onRetry;

    public CymeVanScaffoldContent(Function0<Unit> onBack, Function0<Unit> onRetry) {
        this.onBack = onBack;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the low two bits of the second argument equal 2 and the composer allows skipping,
        // the group is skipped and nothing is drawn. For example 6 & 3 = 2 skips, while 7 & 3 = 3
        // draws.
        if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping())
            composer.skipToGroupEnd();
        else
            W_2.c(ContentDataSourceContract.topBarTitle, null, null, c_2.c(2122900901, new GroupContentEffect(this.onBack, this.onRetry), composer), v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1575942, 38);
        return x_2.a;
    }
}
