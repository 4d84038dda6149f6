/*
 * Restart lambda that calls PrireNexScreen.content again with the list, callbacks and modifier it
 * captured. This lets Compose recompose that call without rerunning its caller.
 */
package app.prirenex;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimelineContentFunction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onBack;
    public final Function1 onNavigate;
    public final int $flags;
    public final com.google.common.collect.ImmutableList items;

    public TimelineContentFunction(com.google.common.collect.ImmutableList items, Function0 onBack, Function1 onNavigate, androidx.compose.ui.Modifier modifier, int flags) {
        this.items = items;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.modifier = modifier;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // ORing 1 into the saved flags marks the call as forced before updateChangedFlags adjusts
        // them. changedArg is not read.
        PrireNexScreen.content(RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), composer, this.modifier, this.items, this.onBack, this.onNavigate);
        return Unit.INSTANCE;
    }
}
