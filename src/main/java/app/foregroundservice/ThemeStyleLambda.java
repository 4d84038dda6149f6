/*
 * Recomposition callback that redraws the monitoring screen with the captured theme and
 * Modifier.Companion.
 */
package app.foregroundservice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.Theme;

public final class ThemeStyleLambda implements Function2 {

    public final Theme theme;
    public final Modifier.Companion style;
    /**
     * The int argument is not stored, so every redraw uses the same flags.
     */
    public ThemeStyleLambda(Theme theme, Modifier.Companion style, int i) { this.theme = theme;
       this.style = style;
    };

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        int flags = ((Integer) obj2).intValue();

        // Flags are always updateChangedFlags(1), with only bit 0 set and no changed bits from the
        // first call or from the passed int.
        flags = RecomposeScopeImplKt.updateChangedFlags(1);

        MonitoringScreenKt.MonitoringScreen(this.theme,
                this.style, composer, flags);

        return Unit.INSTANCE;
    }
}
