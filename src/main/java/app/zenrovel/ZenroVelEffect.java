/*
 * A coroutine body that clears the incident creation screen state held by its captured view model
 * and then returns Unit. It is started in a CoroutineScope.
 */
package app.zenrovel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import screenstate.OldIncidentCreateScreenState;

import suspending.DebugMetadata;
import suspending.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "net.cylerel.app.incidents.zenrovel.ZenroVelScreenKt$ZenroVelScreen$4$1$1$1", f = "ZenroVelScreen.kt", l = {}, m = "invokeSuspend")
public final class ZenroVelEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final OldIncidentCreateScreenState $viewModel;

    public ZenroVelEffect(OldIncidentCreateScreenState oldIxdaRoScreenState, Continuation<? super ZenroVelEffect> continuation2) {
        super(2, (Continuation) continuation2);
        this.$viewModel = oldIxdaRoScreenState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets a new instance bound to the same view model, so repeated launches don't
        // share one object.
        return (Continuation<Unit>) (Continuation) new ZenroVelEffect(this.$viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Creates the instance and runs it directly, with Unit as the starting result.
        return ((ZenroVelEffect) (Object) create(coroutineScope, continuation2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, so clearState runs only on a successful
        // start. There is no suspension point, so the whole body runs in one call.
        ResultKt.throwOnFailure(obj);
        OldIncidentCreateScreenState.clearState(this.$viewModel);
        return UnitValue.INSTANCE;
    }
}
