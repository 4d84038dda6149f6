/*
 * A coroutine body that reacts to a nullable save result. Null does nothing, true runs the success
 * callback, and false shows an error alert built from the held Context. invoke copies the captured
 * values through create, then runs the body once without suspending.
 */
package app.comment.ui;

import android.content.Context;
import app.dialog.AlertDialogBuilder;
import app.tabroot.EditorSection;
import kotlin.coroutines.Continuation;
import core.coroutines.internal.DebugMetadata;
import core.coroutines.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import core.functions.Function2;
import kotlin.ResultKt;
import core.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(
  c = "net.cylerel.app.gallevio.create.CreateSensorCommentScreenKt$CreateSensorCommentScreen$4$1",
  f = "CreateSensorCommentScreen.kt",
  l = {},
  m = "invokeSuspend"
)
public final class ShowErrorDialogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
  // Tri-state: null means no result yet, and true or false selects the branch in invokeSuspend.
  public final Boolean result;
  public final Function0 < Unit > onSuccess;
  // Used both to read strings and to build the alert dialog.
  public final Context context;

  @Override
  public Object invoke(Object coroutineScope, Object $completion) {
    return ( (ShowErrorDialogEffect) (Object) create((CoroutineScope) coroutineScope,
      (Continuation) $completion) ).
      invokeSuspend(UnitValue.INSTANCE);
  }

  public ShowErrorDialogEffect(Continuation $completion,
                        Context context,
                        Function0 < Unit > onSuccess, Boolean result) {
    super(2, $completion);
    this.result = result;
    this.onSuccess = onSuccess;
    this.context = context;
  }

  // Passes the new continuation first, matching the constructor's parameter order.
  @Override
  public Continuation <Unit> create(Object value,
                                          Continuation <?> $completion) {
    return (Continuation<Unit>) (Continuation) new ShowErrorDialogEffect($completion, context, onSuccess, result);
  }

  @Override
  public Object invokeSuspend(Object $result) {
    Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    // Throws before any callback or dialog if $result carries a failure.
    ResultKt.throwOnFailure($result);

    // The null check comes first because unboxing a null Boolean in the next test would throw
    // NullPointerException.
    if (this.result != null) {
      if (this.result) onSuccess.invoke();
      else {
        // Reached only when result is false.
        var builder = new AlertDialogBuilder(context);
        builder.setTitle(context.getString(R.string.error_title));
        var msg = context.getString(R.string.save_error);
        // The message is written straight into the builder's params, whereas the title goes
        // through setTitle.
        builder.params.message = msg;
        // The OK button uses an EditorSection listener built with 1.
        builder.setPositiveButton(R.string.ok, new EditorSection(1));
        // Shown every time this branch runs. Relaunching with false shows another dialog.
        builder.show();
      }
    }

    return UnitValue.INSTANCE;
  }
}
