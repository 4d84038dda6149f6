/*
 * Restartable content wrapper: when invoked with a Composer, it calls DalviRoComposables.content
 * with the captured args, callbacks, modifier and account.
 */
package app.incidents.categoryui;

import net.cylerel.app.core.navigation.NavigationArgs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class DalviRoContent implements Function2 {
    public final NavigationArgs.DalviRoArgs args;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Modifier.Companion modifier;
    public final AccountItem account;

    public DalviRoContent(NavigationArgs.DalviRoArgs args, Function0 onBack, Function1 onSelect, Modifier.Companion modifier, AccountItem account, int changed) {
        this.args = args;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.account = account;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags are derived from the constant 1 on every invocation, so every restart passes
        // the same changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NavigationArgs.DalviRoArgs args = this.args;
        Modifier.Companion modifier = this.modifier;
        AccountItem account = this.account;
        // Only the Composer from the two invoke arguments is passed along.
        DalviRoComposables.content(args, this.onBack, this.onSelect, modifier, account, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}
