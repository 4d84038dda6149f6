/*
 * Joins two nullable Integer counts into one Pair, keeping nulls as they are;
 * IncidentStatsCombineContinuation later unpacks such a Pair and maps nulls to 0.
 */
package app.stats.domain;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.stats.domain.StatsUseCase$getIncidentStats$1", f = "StatsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetIncidentStatsContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
	public Integer L$0;
	public Integer L$1;

	public GetIncidentStatsContinuation(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		return invoke((Integer) obj, (Integer) obj2, (Continuation) obj3);
	}

	// Each call gets a new instance holding its own two inputs, then runs the body straight away.
	final Object invoke(Integer num, Integer num2, Continuation continuation) {
		GetIncidentStatsContinuation c = new GetIncidentStatsContinuation(3, continuation);
		c.L$0 = num;
		c.L$1 = num2;
		return c.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// The first argument becomes first and the second becomes second: (3, null) yields Pair(3,
		// null).
		return new Pair<>(this.L$0, this.L$1);
	}
}
