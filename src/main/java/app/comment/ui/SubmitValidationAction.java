/*
 * The submit button's click handler. It checks the captured form state and either raises the
 * confirmation dialog flag or calls the given callback.
 */
package app.comment.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import core.lazy.UnitValue;
import kotlin.text.StringsKt;

/**
 * Reads the state captured at construction. SubmitButtonContent rebuilds this action when the
 * state instance changes.
 */
public final class SubmitValidationAction implements Function0 {
  public final CreateSensorCommentState state;
  public final Function0 onValid;
  public final MutableState showDialog;

  public SubmitValidationAction(CreateSensorCommentState state,
                         Function0 onValid,
                         MutableState showDialog) {
    this.state = state;
    this.onValid = onValid;
    this.showDialog = showDialog;
  }

  @Override
  public Object invoke() {
    var current = state;

    // Non-blank text or any attachment counts as unsaved input and asks for confirmation first
    if (current.text != null && !StringsKt.isBlank(current.text) || !current.attachments.isEmpty()) {
      // Only sets the flag. Showing the dialog is left to whatever observes showDialog.
      showDialog.setValue(true);
    } else {
      // Reached when text is null or blank and there are no attachments.
      onValid.invoke();
    }

    return UnitValue.INSTANCE;
  }
}
