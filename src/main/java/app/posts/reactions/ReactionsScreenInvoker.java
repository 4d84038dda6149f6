/*
 * Recomposition entry that calls the user reactions tabs again with the exact arguments captured
 * at the first call: the reaction state, selected tab, back and item-click callbacks, modifier and
 * the original changed flags.
 */
package app.posts.reactions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReactionsScreenInvoker implements Function2 {
    public final int $$changed;
    public final AccountComposables $state;
    public final int $selectedTab;
    public final Function1 $onBack;
    public final Function1 $onItemClick;
    public final Modifier.Companion $modifier;

    public ReactionsScreenInvoker(AccountComposables accountComposables, int i, Function1 function1, Function1 function12, Modifier.Companion modifier, int i2) {
        this.$state = accountComposables;
        this.$selectedTab = i;
        this.$onBack = function1;
        this.$onItemClick = function12;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit, which Compose treats as a forced call, is set on the captured flags
        // before updateChangedFlags adjusts them; captured flags of 4 become 5, so the re-run is
        // not skipped as unchanged.
        int $this$updateChangedFlags_u24default = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        UserReactionsKt.UserReactionsTabs($state, $selectedTab, $onBack, $onItemClick, $modifier, composer, $this$updateChangedFlags_u24default);
        return UnitValue.INSTANCE;
    }
}
