/*
 * A coroutine body that calls OldIxdaRoScreenState.requestFocus on its held state and finishes
 * without suspending. invoke builds a fresh copy through create with the given continuation, then
 * runs invokeSuspend on that copy.
 */
package app.comment.ui;

import app.incident.create.OldIxdaRoScreenState;
import kotlin.coroutines.Continuation;
import core.coroutines.internal.DebugMetadata;
import core.coroutines.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import core.functions.Function2;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(
  c = "net.cylerel.app.gallevio.create.CreateSensorCommentScreenKt$CreateSensorCommentScreen$6$1$1$1$1",
  f = "CreateSensorCommentScreen.kt",
  l = {},
  m = "invokeSuspend"
)
public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
  // Captured at construction and copied into every instance made by create.
  public final OldIxdaRoScreenState focusRequester;

  // The first argument must be a CoroutineScope; otherwise the cast throws ClassCastException.
  @Override
  public Object invoke(Object coroutineScope, Object $completion) {
    return ( (FocusRequestEffect) (Object) create((CoroutineScope) coroutineScope,
      (Continuation) $completion) ).
      invokeSuspend(UnitValue.INSTANCE);
  }

  // The arity 2 passed to super matches the two-argument invoke.
  public FocusRequestEffect(OldIxdaRoScreenState focusRequester,
                     Continuation <? super FocusRequestEffect> $completion) {
    super(2, $completion);
    this.focusRequester = focusRequester;
  }

  // The value argument is ignored. Only the focus state and the new continuation are carried over.
  @Override
  public Continuation <Unit> create(Object value,
                                          Continuation <? > $completion) {
    return (Continuation<Unit>) (Continuation) new FocusRequestEffect(focusRequester, (Continuation) $completion);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Rethrows if $result holds a failure, before the focus request is made.
    ResultKt.throwOnFailure($result);

    // Requests focus synchronously, so the coroutine completes in a single step.
    OldIxdaRoScreenState.requestFocus(focusRequester);
    return UnitValue.INSTANCE;
  }
}
