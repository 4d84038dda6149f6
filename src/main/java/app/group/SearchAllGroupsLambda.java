/*
 * Suspend lambda that turns one GroupSummaryQueryModel into a summary through the statusMapper of
 * the shared GroupUseCaseDependencies. invoke calls create, which builds a new instance and stores
 * the model in scope. invokeSuspend then reads the model back and maps it without suspending.
 */
package app.group;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.database.group.GroupSummaryQueryModel;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.cylerel.app.group.domain.GroupUseCase$searchAllGroups$2$1", f = "GroupUseCase.kt", l = {}, m = "invokeSuspend")
public final class SearchAllGroupsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  // Holds the model given to create; invokeSuspend casts it back without a check, so an argument
  // of another type fails there with ClassCastException.
  public Object scope;
  public final GroupUseCaseDependencies this$0;

  public SearchAllGroupsLambda(GroupUseCaseDependencies groupUseCaseDependencies, Continuation<? super SearchAllGroupsLambda> continuation) {
    super(2, (Continuation) continuation);
    this.this$0 = groupUseCaseDependencies;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((SearchAllGroupsLambda) (Object) create((GroupSummaryQueryModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // A fresh instance per call keeps the scope of one call from being overwritten by another.
    SearchAllGroupsLambda searchAllGroupsLambda = new SearchAllGroupsLambda(this.this$0, (Continuation) continuation);
    searchAllGroupsLambda.scope = obj;
    return (Continuation<Unit>) (Continuation) searchAllGroupsLambda;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A resume value that carries a failure is rethrown before any mapping happens.
    ResultKt.throwOnFailure(obj);
    GroupSummaryQueryModel groupSummaryQueryModel = (GroupSummaryQueryModel) this.scope;
    GroupSummaryMapper groupSummaryMapper = this.this$0.statusMapper;
    return groupSummaryMapper.toSummary(groupSummaryQueryModel);
  }
}
