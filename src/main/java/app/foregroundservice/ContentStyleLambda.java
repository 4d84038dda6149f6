/*
 * Recomposition callback for the start-services prompt. It keeps the modifier, click handler,
 * enabled flag and changed bits from the first call. When Compose invokes it with a Composer, it
 * calls MonitoringScreenKt.StartServicesPrompt again with those captured values.
 */
package app.foregroundservice;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentStyleLambda implements Function2 {


    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ContentStyleLambda(int changed, Modifier modifier, Function0 onClick, boolean enabled) { this.enabled = enabled;
       this.onClick = onClick;
       this.modifier = modifier;
        this.changed = changed;
    };
    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        int flags= ((Integer) obj2).intValue();

        // The int argument is overwritten: the flags come from the captured changed bits with bit
        // 0 forced on, so changed 4 gives updateChangedFlags(5).
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        MonitoringScreenKt.StartServicesPrompt(flags, composer, this.modifier, this.onClick, this.enabled);

        return Unit.INSTANCE;
    }
}
