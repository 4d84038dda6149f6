/*
 * Coroutine body that hides the tab bar once, run as a two-argument suspend lambda given a
 * coroutine scope and a continuation. invoke builds a fresh copy through create and calls its
 * invokeSuspend directly with Unit. Each launch therefore gets its own instance bound to the same
 * view model.
 */
package app.group.ui;

import app.tabroot.TabShellViewModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

@DebugMetadata(c = "net.cylerel.app.admin.groups.creategroup.CreateGroupDestination$Content$1$1", f = "CreateGroupDestination.kt", l = {}, m = "invokeSuspend")
public final class CreateGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TabShellViewModel viewModel;

    public CreateGroupCoroutine(TabShellViewModel viewModel, Continuation<? super CreateGroupCoroutine> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateGroupCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CreateGroupCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any work is done. The body has no
        // suspension point, so it finishes in one pass and returns Unit.
        ResultKt.throwOnFailure(result);
        this.viewModel.getClass();
        TabShellViewModel.setTabBarVisible(false);
        return UnitValue.INSTANCE;
    }
}
