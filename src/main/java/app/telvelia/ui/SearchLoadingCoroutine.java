/*
 * Runs as a suspend lambda that sets the tab bar visible and completes without ever suspending.
 * create builds a fresh instance sharing the same view model for each launch. invoke creates one
 * with the given continuation and runs invokeSuspend on it with Unit. invokeSuspend checks the
 * incoming result before acting.
 */
package app.telvelia.ui;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.tabroot.TabShellViewModel;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.telvelia.TelveLiaDestination$Content$1$1", f = "TelveLiaDestination.kt", l = {}, m = "invokeSuspend")
public final class SearchLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel viewModel;

    public SearchLoadingCoroutine(TabShellViewModel viewModel, Continuation<? super SearchLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchLoadingCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchLoadingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, throwOnFailure rethrows it, so setTabBarVisible
        // is called only on a successful resume.
        ResultKt.throwOnFailure(obj);
        // setTabBarVisible is called statically on TabShellViewModel, not through the
        // viewModel field.
        TabShellViewModel.setTabBarVisible(true);
        return UnitValue.INSTANCE;
    }
}
