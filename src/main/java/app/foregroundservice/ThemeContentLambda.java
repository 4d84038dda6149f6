/*
 * Recomposition callback for the in-progress monitoring content. It captures the theme, enabled
 * flag, click handler, modifier and changed bits. When Compose calls it with a Composer, it
 * redraws by calling MonitoringScreenKt.MonitoringInProgressContent with them.
 */
package app.foregroundservice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.Theme;

public final class ThemeContentLambda implements Function2 {

    public final Theme theme;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public ThemeContentLambda(Theme theme, boolean enabled, Function0 onClick, Modifier modifier, int changed) { this.theme = theme;
       this.enabled = enabled;
       this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    };

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
       int flags = ((Integer) obj2).intValue();

        // The int argument is overwritten: the flags are the captured changed bits with bit 0
        // forced on, so changed 8 becomes updateChangedFlags(9) and changed 9 stays 9.
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MonitoringScreenKt.MonitoringInProgressContent(this.theme,
                this.enabled, this.onClick,
                this.modifier, composer, flags);

        return Unit.INSTANCE;
    }
}
