/*
 * Combines a total user count with per-group user counts into an AdminUserStat. Each group row
 * becomes a (name, count) Pair, the first ten are kept as top groups, and users in any remaining
 * rows are summed into otherGroupCount. Nothing suspends, so the finished stat comes back
 * directly.
 */
package app.stats.domain;

import kotlin.Unit;

import app.database.group.GroupUserCountQueryModel;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "net.cylerel.app.stats.domain.StatsUseCase$getAdminUserStats$1", f = "StatsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetAdminUserStatsContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
	public int L$0;
	public List L$1;

	public GetAdminUserStatsContinuation(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		return invoke(((Number) obj).intValue(), (List) obj2, (Continuation) obj3);
	}

	// Builds a fresh instance per call and loads the two inputs into it, so one call's inputs
	// never overwrite another's.
	final Object invoke(int i, List list, Continuation continuation) {
		GetAdminUserStatsContinuation c = new GetAdminUserStatsContinuation(3, continuation);
		c.L$0 = i;
		c.L$1 = list;
		return c.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		int totalUsersCount = this.L$0;
		List list = this.L$1;
		ArrayList groups = new ArrayList();
		for (GroupUserCountQueryModel countDb : (List<GroupUserCountQueryModel>) list) {
			String groupName = countDb.name;
			// A null name becomes the empty string, so no Pair ever holds a null name.
			if (groupName == null) {
				groupName = "";
			}
			groups.add(new Pair(groupName, new Integer(countDb.count)));
		}
		// Keeps the first ten rows in the order the list arrives; with ten or fewer rows every row
		// is kept.
		ArrayList topGroups = new ArrayList(CollectionsKt.take(groups, 10));
		int overflow = groups.size() - 10;
		int otherCount = 0;
		// Users outside the ten largest groups are summed as "other"
		if (overflow > 0) {
			int topCount = 0;
			for (Object entry : topGroups) {
				topCount += ((Number) ((Pair) entry).getSecond()).intValue();
			}
			int allCount = 0;
			for (Object entry : groups) {
				allCount += ((Number) ((Pair) entry).getSecond()).intValue();
			}
			// Example: twelve groups of 5 users give topCount 50, allCount 60 and otherCount 10;
			// with ten or fewer groups otherCount stays 0.
			otherCount = allCount - topCount;
		}
		return new AdminUserStat(topGroups, totalUsersCount, otherCount);
	}
}
