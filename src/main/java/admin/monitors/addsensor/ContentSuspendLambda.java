package admin.monitors.addsensor;

import app.tabroot.AllIncidentReportsViewModel;

import continuations.SuspendLambda;

import coroutine.CoroutineScope;

import coroutines.Continuation2;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import db.Function2;

import intrinsics.CoroutineSingletons;

/**
 * Coroutine body that marks AllIncidentReportsViewModel active. It never suspends and completes
 * with Unit on its first step.
 */
public final class ContentSuspendLambda extends SuspendLambda implements Function2 {
    public final AllIncidentReportsViewModel $screen;

    public ContentSuspendLambda(AllIncidentReportsViewModel allIncidentReportsViewModel, Continuation2 completion) {
        super(2, completion);
        this.$screen = allIncidentReportsViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each invoke builds a fresh instance, so the same lambda can be started more than once.
        return new ContentSuspendLambda(this.$screen, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContentSuspendLambda) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result carries a failure, before the side effect runs.
        ResultKt.throwOnFailure(result);
        AllIncidentReportsViewModel.setActive(true);
        return UnitValue.INSTANCE;
    }
}
