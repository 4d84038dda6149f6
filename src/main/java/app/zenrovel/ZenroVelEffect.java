package app.zenrovel;

import continuation.Continuation2;

import core.lazy.ResultKt;
import core.lazy.UnitValue;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import screenstate.OldIncidentCreateScreenState;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "net.cylerel.app.incidents.zenrovel.ZenroVelScreenKt$ZenroVelScreen$4$1$1$1", f = "ZenroVelScreen.kt", l = {}, m = "invokeSuspend")
public final class ZenroVelEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super UnitValue>, Object> {
    public final OldIncidentCreateScreenState $viewModel;

    public ZenroVelEffect(OldIncidentCreateScreenState oldIxdaRoScreenState, Continuation2<? super ZenroVelEffect> continuation2) {
        super(2, (Continuation2) continuation2);
        this.$viewModel = oldIxdaRoScreenState;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<UnitValue>) (Continuation2) new ZenroVelEffect(this.$viewModel, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super UnitValue> continuation2) {
        // Each call builds a fresh instance bound to the new continuation and runs it at once with
        // a unit input.
        return ((ZenroVelEffect) (Object) create(coroutineScope, continuation2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so clearState is skipped when the start failed.
        ResultKt.throwOnFailure(obj);
        OldIncidentCreateScreenState.clearState(this.$viewModel);
        return UnitValue.INSTANCE;
    }
}
