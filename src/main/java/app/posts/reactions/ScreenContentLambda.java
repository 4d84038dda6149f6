/*
 * Captures a list of items, a click callback and a modifier, and on invoke with a Composer renders
 * UserReactionsKt.UserReactionsList with them, returning Unit.
 */
package app.posts.reactions;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.google.common.collect.ImmutableList;

import androidx.compose.runtime.RecomposeScopeImplKt;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final ImmutableList $items;
    public final Function1 $onItemClicked;
    public final Modifier $modifier;

    public ScreenContentLambda(ImmutableList items, Function1 function1, Modifier modifier, int i) {
        this.$items = items;
        this.$onItemClicked = function1;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are handled as in ActionContentLambda: recomputed from 1 on every call rather
        // than taken from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UserReactionsKt.UserReactionsList(this.$items, this.$onItemClicked, this.$modifier, composer, changed);
        return UnitValue.INSTANCE;
    }
}
