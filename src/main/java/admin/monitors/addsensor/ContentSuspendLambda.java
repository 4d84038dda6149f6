/*
 * Coroutine lambda, run with a CoroutineScope receiver, that makes the tab bar visible through a
 * static call on TabShellViewModel.
 */
package admin.monitors.addsensor;

import app.tabroot.TabShellViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Coroutine body that marks TabShellViewModel active. It never suspends and completes
 * with Unit on its first step.
 */
public final class ContentSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel $shell;

    public ContentSuspendLambda(TabShellViewModel tabShellViewModel, Continuation completion) {
        super(2, completion);
        this.$shell = tabShellViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to the same shell, so one lambda object can be
        // launched more than once.
        return new ContentSuspendLambda(this.$shell, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given scope and completion and runs its first step at
        // once, with Unit as the incoming result.
        return ((ContentSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result is a failure, before the tab bar is touched.
        ResultKt.throwOnFailure(result);
        TabShellViewModel.setTabBarVisible(true);
        return UnitValue.INSTANCE;
    }
}
