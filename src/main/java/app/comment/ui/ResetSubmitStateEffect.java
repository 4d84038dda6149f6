/*
 * A coroutine body that calls TabShellViewModel.setTabBarVisible(false) and completes without
 * suspending. invoke makes a fresh instance through create, then runs invokeSuspend on it with
 * Unit.
 */
package app.comment.ui;

import app.tabroot.TabShellViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(
  c = "net.cylerel.app.gallevio.create.CreateSensorCommentDestination$Content$1$1",
  f = "CreateSensorCommentDestination.kt",
  l = {},
  m = "invokeSuspend"
)
public final class ResetSubmitStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
  // Copied into each instance made by create. invokeSuspend makes a static call rather than
  // reading this field.
  public final TabShellViewModel controller;

  // Arity 2 corresponds to the scope and continuation taken by invoke.
  public ResetSubmitStateEffect(TabShellViewModel controller,
                         Continuation <? super ResetSubmitStateEffect > $completion) {
    super(2, (Continuation) $completion);
    this.controller = controller;
  }

  @Override
  public Continuation <Unit> create(Object value,
                                          Continuation <? > $completion) {
    return (Continuation<Unit>) (Continuation) new ResetSubmitStateEffect(controller, (Continuation) $completion);
  }

  // Casts the first argument to CoroutineScope, so any other type throws ClassCastException.
  @Override
  public Object invoke(Object coroutineScope, Object $completion) {
    return ( (ResetSubmitStateEffect) (Object) create((CoroutineScope) coroutineScope,
      (Continuation) $completion) ).
      invokeSuspend(UnitValue.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    // A failed $result is rethrown here, so the tab bar call is skipped.
    ResultKt.throwOnFailure($result);

    // A static call with false. It runs once per launch of this effect.
    TabShellViewModel.setTabBarVisible(false);
    return UnitValue.INSTANCE;
  }
}
