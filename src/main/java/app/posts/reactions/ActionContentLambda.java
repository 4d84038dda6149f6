/*
 * Keeps the arguments of the user-reactions screen and renders UserReactionsKt.UserReactionsScreen
 * with them whenever Compose calls invoke with a Composer, then returns Unit. Compose can call it
 * again to redraw the screen, and each call uses the same captured values.
 */
package app.posts.reactions;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class ActionContentLambda implements Function2 {
    public final NavigationArgs.PostUserReactionArgs $args;
    public final Function1 $onItemClicked;
    public final Modifier.Companion $modifier;
    public final UserReactionsViewModel $viewModel;

    /**
     * The four references are stored as given, so each invoke renders with the same args, click
     * callback, modifier and view model.
     */
    public ActionContentLambda(NavigationArgs.PostUserReactionArgs postUserReactionArgs, Function1 function1, Modifier.Companion companion, UserReactionsViewModel postUserReactionViewModel, int i) {
        this.$args = postUserReactionArgs;
        this.$onItemClicked = function1;
        this.$modifier = companion;
        this.$viewModel = postUserReactionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are recomputed from the constant 1 on every call rather than taken from the
        // caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NavigationArgs.PostUserReactionArgs args = this.$args;
        Modifier.Companion modifier = this.$modifier;
        UserReactionsViewModel viewModel = this.$viewModel;
        UserReactionsKt.UserReactionsScreen(args, this.$onItemClicked, modifier, viewModel, composer, changed);
        return UnitValue.INSTANCE;
    }
}
