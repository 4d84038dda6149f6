/*
 * Turns three numeric counts into an IncidentsToReviewDomainModel inside a coroutine body that
 * never suspends. invoke unboxes the first three arguments to int and builds a fresh instance with
 * arity 4, bound to the fourth argument as its continuation. It then copies the counts into that
 * instance's fields and runs invokeSuspend at once, which returns the model directly.
 */
package app.home.feed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "net.cylerel.app.home.feed.domain.HomeFeedUseCase$getIncidentsToReview$1", f = "HomeFeedUseCase.kt", l = {}, m = "invokeSuspend")
public final class IncidentsToReviewSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public int openIncidents;
    public int closedIncidents;
    public int updatedIncidents;

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Any Number is accepted and narrowed with intValue, so a Long 5 becomes 5; an argument
        // that is not a Number throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        Continuation continuation = (Continuation) obj4;
        IncidentsToReviewSuspendLambda lambda = new IncidentsToReviewSuspendLambda(4, continuation);
        lambda.openIncidents = intValue;
        lambda.closedIncidents = intValue2;
        lambda.updatedIncidents = intValue3;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    public IncidentsToReviewSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; otherwise it wraps the counts that
        // invoke stored into a new model.
        ResultKt.throwOnFailure(obj);
        return new IncidentsToReviewDomainModel(this.openIncidents, this.closedIncidents, this.updatedIncidents);
    }
}
