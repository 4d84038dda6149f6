/*
 * Holds the TabShellViewModel captured at construction and hands it to each copy that create
 * makes, so every coroutine started from this lambda works against the same view model. invoke
 * builds such a copy and runs its body at once.
 */
package app.tasks.details;

import app.tabroot.TabShellViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Coroutine body with no suspension points. Each launch sets the enabled flag on
 * TabShellViewModel to true and then finishes.
 */
@DebugMetadata(c = "net.cylerel.app.tasks.taskdetails.sensor.NorriVelDetailsDestination$Content$1$1", f = "NorriVelDetailsDestination.kt", l = {}, m = "invokeSuspend")
public final class NorriVelDetailsSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabShellViewModel viewModel;

    public NorriVelDetailsSyncLambda(TabShellViewModel tabShellViewModel, Continuation<? super NorriVelDetailsSyncLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = tabShellViewModel;
    }

    // Builds a fresh instance bound to the new continuation and the same view model; the value
    // argument is ignored because the body takes no input.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NorriVelDetailsSyncLambda(this.viewModel, (Continuation) continuation);
    }

    // Casts the first argument to CoroutineScope, which throws ClassCastException for any other
    // type, then runs the new copy's body with Unit, leaving this instance untouched.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NorriVelDetailsSyncLambda) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value holds a failure, before the tab bar flag is set.
        ResultKt.throwOnFailure(obj);

        // getClass() here only throws if viewModel is null. setTabBarVisible is static and does not use
        // the instance.
        this.viewModel.getClass();
        TabShellViewModel.setTabBarVisible(true);
        return UnitValue.INSTANCE;
    }
}
