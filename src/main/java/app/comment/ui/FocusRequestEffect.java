package app.comment.ui;

import app.incident.create.OldIxdaRoScreenState;
import core.coroutines.Continuation2;
import core.coroutines.internal.DebugMetadata;
import core.coroutines.internal.SuspendLambda;
import core.coroutines.intrinsics.CoroutineSingletons;
import core.functions.Function2;
import core.lazy.ResultKt;
import core.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
  c = "net.cylerel.app.gallevio.create.CreateSensorCommentScreenKt$CreateSensorCommentScreen$6$1$1$1$1",
  f = "CreateSensorCommentScreen.kt",
  l = {},
  m = "invokeSuspend"
)
public final class FocusRequestEffect extends SuspendLambda implements Function2 {
  public final OldIxdaRoScreenState focusRequester;

  @Override
  public Object invoke(Object coroutineScope, Object $completion) {
    return ( (FocusRequestEffect) (Object) create((CoroutineScope) coroutineScope,
      (Continuation2) $completion) ).
      invokeSuspend(UnitValue.INSTANCE);
  }

  public FocusRequestEffect(OldIxdaRoScreenState focusRequester,
                     Continuation2 <? super FocusRequestEffect> $completion) {
    super(2, $completion);
    this.focusRequester = focusRequester;
  }

  @Override
  public Continuation2 <UnitValue> create(Object value,
                                          Continuation2 <? > $completion) {
    // Each launch gets a fresh instance that targets the same focus holder.
    return (Continuation2<UnitValue>) (Continuation2) new FocusRequestEffect(focusRequester, (Continuation2) $completion);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    // A failed resume value is rethrown before focus is requested.
    ResultKt.throwOnFailure($result);

    OldIxdaRoScreenState.requestFocus(focusRequester);
    return UnitValue.INSTANCE;
  }
}
