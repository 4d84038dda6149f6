/*
 * Composable slot that, unless skipped, calls W_2.c with three inputs. The first content is a
 * HomeTopBarLambda for the theme. The actions come from
 * TopAppBarActionsContentKt.TopAppBarActionsContent over the primary and secondary click
 * callbacks. The color is one that v0_2.i derives from the Colors read from the composition local
 * w0_2.a_5.
 */
package app.home;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;
import V0.c_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import net.cylerel.app.core.Theme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.material.Colors;

public final class HomeScreenContent implements Function2 {

    public final Theme theme;
    public final Function0<Unit> onPrimaryClick;
    public final Function0<Unit> onSecondaryClick;

    public HomeScreenContent(
        Theme theme,
        Function0<Unit> onPrimaryClick,
        Function0<Unit> onSecondaryClick
    ) {
        this.theme = theme;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skipped only when (o2 & 3) is 2 and the composer reports it may skip; for example 6
        // skips and 7 draws.
        if (((((Number) o2).intValue() & 3) == 2) && composer.getSkipping())
            composer.skipToGroupEnd();
        else
            W_2.c(c_2.c(1510590624, new HomeTopBarLambda(theme), composer), null, null, c_2.c(2130283915, TopAppBarActionsContentKt.TopAppBarActionsContent(onPrimaryClick, onSecondaryClick), composer), v0_2.i((Colors) composer.consume(w0_2.a_5)), 0L, 0, composer, 1575942, 38);
        return Unit.INSTANCE;
    }
}
