/*
 * Builds an IncidentStat from a Pair of opened counts and four more nullable counts, putting 0 in
 * place of each null. The Pair's first and second fill the user and group opened counts; the
 * remaining Integers fill user updated, group updated, user closed and group closed, in that
 * order.
 */
package app.stats.domain;

import kotlin.Unit;

import kotlin.jvm.functions.Function6;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.stats.domain.StatsUseCase$getIncidentStats$2", f = "StatsUseCase.kt", l = {}, m = "invokeSuspend")
public final class IncidentStatsCombineContinuation extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
	public Pair L$0;
	public Integer L$1;
	public Integer L$2;
	public Integer L$3;
	public Integer L$4;

	public IncidentStatsCombineContinuation(Continuation<? super IncidentStatsCombineContinuation> continuation) {
		super(6, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
		return invoke((Pair) obj, (Integer) obj2, (Integer) obj3, (Integer) obj4, (Integer) obj5, (Continuation) obj6);
	}

	// A new instance per call holds that call's six inputs before the body runs.
	final Object invoke(Pair pair, Integer num, Integer num2, Integer num3, Integer num4, Continuation continuation) {
		IncidentStatsCombineContinuation c = new IncidentStatsCombineContinuation(continuation);
		c.L$0 = pair;
		c.L$1 = num;
		c.L$2 = num2;
		c.L$3 = num3;
		c.L$4 = num4;
		return c.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		Pair pair = this.L$0;
		Integer num = this.L$1;
		Integer num2 = this.L$2;
		Integer num3 = this.L$3;
		Integer num4 = this.L$4;
		// The Pair itself must be non-null, since getFirst and getSecond are called on it, but
		// either part may be null; both parts are cast to Integer.
		Integer num5 = (Integer) pair.getFirst();
		Integer num6 = (Integer) pair.getSecond();
		// Example: Pair(3, null) with 1, 2, null, 4 gives IncidentStat(3, 0, 1, 2, 0, 4).
		return new IncidentStat(num5 != null ? num5.intValue() : 0, num6 != null ? num6.intValue() : 0, num != null ? num.intValue() : 0, num2 != null ? num2.intValue() : 0, num3 != null ? num3.intValue() : 0, num4 != null ? num4.intValue() : 0);
	}
}
