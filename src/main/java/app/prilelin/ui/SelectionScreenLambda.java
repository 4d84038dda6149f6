/*
 * Keeps the navigation args, callbacks, Modifier.Companion and PrileLinViewModel of one
 * IncidentSearchSourceContract.SelectionScreen call, so invoke can repeat that call with a given
 * composer.
 */
package app.prilelin.ui;

import recompose.ComposeUtils;

import core.lazy.UnitValue;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionScreenLambda implements db.Function2 {

    public final NavigationArgs.PrileLinSelection args;
    public final Function0 onSelected;
    public final Function1 onDismiss;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final PrileLinViewModel state;

    public SelectionScreenLambda(
            NavigationArgs.PrileLinSelection args,
            Function0 onSelected,
            Function1 onDismiss,
            androidx.compose.ui.Modifier.Companion modifier,
            PrileLinViewModel state,
            int flags
    ) {
        this.args = args;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int it = (Integer) p2;
        // p2 is cast first, which throws if it is not an Integer, and is then replaced by
        // updateChangedFlags(1). The changed word passed on therefore does not depend on the
        // caller's value.
        it = ComposeUtils.updateChangedFlags(1);
        // Arguments are forwarded in their stored order, ending with the composer and the computed
        // changed word.
        IncidentSearchSourceContract.SelectionScreen(this.args,
                this.onSelected, this.onDismiss,
                this.modifier, this.state, $composer, it);
        return UnitValue.INSTANCE;
    }
}
