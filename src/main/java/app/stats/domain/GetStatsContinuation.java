/*
 * Assembles a StatsDomainModel from five inputs: a nullable count, a TeamTaskStat, a list, a
 * TaskStat and an IncidentStat. Only the count is defaulted, to 0 when null; the other four pass
 * through untouched, nulls included.
 */
package app.stats.domain;

import model.TeamTaskStat;
import kotlin.Unit;

import kotlin.jvm.functions.Function6;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "net.cylerel.app.stats.domain.StatsUseCase$getStats$1", f = "StatsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetStatsContinuation extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
	public Integer L$0;
	public TeamTaskStat L$1;
	public List L$2;
	public TaskStat L$3;
	public IncidentStat L$4;

	// The fixed arity 6 covers the five values plus the continuation.
	public GetStatsContinuation(Continuation<? super GetStatsContinuation> continuation) {
		super(6, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
		return invoke((Integer) obj, (TeamTaskStat) obj2, (List) obj3, (TaskStat) obj4, (IncidentStat) obj5, (Continuation) obj6);
	}

	// A new instance per call keeps each combination's five inputs separate from earlier calls.
	final Object invoke(Integer num, TeamTaskStat teamTaskStat, List list, TaskStat taskStat, IncidentStat incidentStat, Continuation continuation) {
		GetStatsContinuation c = new GetStatsContinuation(continuation);
		c.L$0 = num;
		c.L$1 = teamTaskStat;
		c.L$2 = list;
		c.L$3 = taskStat;
		c.L$4 = incidentStat;
		return c.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed result is rethrown here before any stored field is read.
		ResultKt.throwOnFailure(result);
		Integer num = this.L$0;
		TeamTaskStat teamTaskStat = this.L$1;
		List list = this.L$2;
		TaskStat taskStat = this.L$3;
		IncidentStat incidentStat = this.L$4;
		// A missing count becomes 0, so null gives StatsDomainModel(0, ...) while 7 stays 7.
		int count = num != null ? num.intValue() : 0;
		return new StatsDomainModel(count, teamTaskStat, list, taskStat, incidentStat);
	}
}
