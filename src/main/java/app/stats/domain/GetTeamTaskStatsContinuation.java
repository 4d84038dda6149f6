/*
 * Maps four nullable Integer counts, in order, onto a TeamTaskStat, putting 0 in place of any
 * null. invoke creates a new instance with arity 5, stores the counts and runs invokeSuspend at
 * once, which never suspends.
 */
package app.stats.domain;

import model.TeamTaskStat;
import kotlin.Unit;

import kotlin.jvm.functions.Function5;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.stats.domain.StatsUseCase$getTeamTaskStats$1", f = "StatsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetTeamTaskStatsContinuation extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
	public Integer L$0;
	public Integer L$1;
	public Integer L$2;
	public Integer L$3;

	public GetTeamTaskStatsContinuation(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure carried in result is rethrown before the stored counts are read.
		ResultKt.throwOnFailure(result);
		Integer num = this.L$0;
		Integer num2 = this.L$1;
		Integer num3 = this.L$2;
		Integer num4 = this.L$3;
		// Example: (null, 4, null, 1) becomes TeamTaskStat(0, 4, 0, 1); argument order is kept.
		return new TeamTaskStat(num != null ? num.intValue() : 0, num2 != null ? num2.intValue() : 0, num3 != null ? num3.intValue() : 0, num4 != null ? num4.intValue() : 0);
	}

	final Object invoke(Integer num, Integer num2, Integer num3, Integer num4, Continuation continuation) {
		GetTeamTaskStatsContinuation c = new GetTeamTaskStatsContinuation(5, continuation);
		c.L$0 = num;
		c.L$1 = num2;
		c.L$2 = num3;
		c.L$3 = num4;
		return c.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
		// The generic entry point casts each argument; a non-Integer value throws
		// ClassCastException, while null passes through and later becomes 0.
		return invoke((Integer) obj, (Integer) obj2, (Integer) obj3, (Integer) obj4, (Continuation) obj5);
	}
}
