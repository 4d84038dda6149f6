/*
 * Suspend lambda run over a CoroutineScope that shows the tab bar by calling
 * TabShellViewModel.setTabBarVisible(true) and completes without suspending. Each invoke builds a
 * fresh instance through create and runs invokeSuspend on it once.
 */
package app.forms.ui;

import app.tabroot.TabShellViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.cylerel.app.tasks.taskdetails.torlavia.TorlaViaTaskDetailsDestination$Content$1$1", f = "TorlaViaTaskDetailsDestination.kt", l = {}, m = "invokeSuspend")
public final class TaskDetailsContentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final TabShellViewModel shell;

  public TaskDetailsContentLambda(TabShellViewModel tabShellViewModel, Continuation<? super TaskDetailsContentLambda> continuation) {
    super(2, (Continuation) continuation);
    this.shell = tabShellViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The scope argument is only cast and not kept; create copies shell into a new instance, so
    // separate launches do not share one lambda object.
    return ((TaskDetailsContentLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new TaskDetailsContentLambda(this.shell, (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A resume value that carries a failure is rethrown here, so a failed start never reaches the
    // tab bar call.
    ResultKt.throwOnFailure(obj);
    TabShellViewModel.setTabBarVisible(true);
    return Unit.INSTANCE;
  }
}
